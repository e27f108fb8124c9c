/*
 * Creates the SQLite table Aplicaciones, one row per saved app with an auto-numbered codigo, a
 * display nombre and a paquete name; SQLiteOpenHelper runs onCreate only when the database file
 * does not yet exist.
 */
package com.galsania.multiWindowlauncher.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppsSQLiteHelper extends SQLiteOpenHelper {

    String sqlCreate = "CREATE TABLE Aplicaciones (codigo INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, nombre TEXT, paquete TEXT)", sqlClearTable = "DELETE FROM Aplicaciones";

    public AppsSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sqlCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows are not carried over, so any version change empties the saved list.
        db.execSQL("DROP TABLE IF EXISTS Aplicaciones"); // Borro la tabla actual
        db.execSQL(sqlCreate); // Vuelvo a Crear la tabla
    }
}
