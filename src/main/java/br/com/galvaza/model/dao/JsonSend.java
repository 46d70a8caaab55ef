/*
 * Declares a public no-argument constructor whose body does nothing.
 */
package br.com.galvaza.model.dao;

/**
 * Sends the DAOs' JSON requests. Its other members are reached only through the callers' hidden
 * link specs, so none is written here.
 */
public class JsonSend {

    public JsonSend() {
    }
}
