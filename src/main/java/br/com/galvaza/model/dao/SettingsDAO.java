/*
 * Keeps the key given to the constructor in a private field.
 */
package br.com.galvaza.model.dao;

/**
 * Reads and writes the settings of this PC. Its other members are reached only through the
 * callers' hidden link specs, so none is written here.
 */
public class SettingsDAO {

    private String keyUnique;

    public SettingsDAO(String keyUnique) {
        // Stored as given, without a null check.
        this.keyUnique = keyUnique;
    }
}
