package br.com.galvaza.controller;

/**
 * The serial-key input window. Its members are reached only through the callers' hidden link
 * specs, so none is written here.
 */
public class SerialInput {
}
