package br.com.galvaza.model.vo;

/**
 * The user's settings, taken and returned by SettingsFacade. Its members are reached only through
 * the callers' hidden link specs, so none is written here.
 */
public class Settings {
}
