package br.com.galvaza.controller;

/**
 * The home window's controller. Its members are reached only through the callers' hidden link
 * specs, so none is written here.
 */
public class HomeController {
}
