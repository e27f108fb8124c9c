/*
 * Holds one saved app's code, package and name, fixed by the constructor because there are no
 * setters. Only the package has a getter, and toString prints all three fields.
 */
package com.galsania.multiWindowlauncher.utils;

/**
 * One saved row of the Aplicaciones table: its code, package and name, in the order in which the
 * callers read them from the cursor.
 */
public class AppGuardadas {
    private int codigo;
    private String paquete;
    private String nombre;

    public AppGuardadas(int codigo, String paquete, String nombre) {
        this.codigo = codigo;
        this.paquete = paquete;
        this.nombre = nombre;
    }

    public String getPaquete() {
        return paquete;
    }

    @Override
    public String toString() {
        // Prints code, name, package, which is not the constructor's argument order.
        return "AppGuardadas{codigo=" + codigo + ", nombre=" + nombre + ", paquete=" + paquete + "}";
    }
}
