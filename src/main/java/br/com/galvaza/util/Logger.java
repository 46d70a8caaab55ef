package br.com.galvaza.util;

/**
 * The project's logger type. Its members are reached only through the callers' hidden link
 * specs, so none is written here.
 */
public class Logger {
}
