/*
 * Plain data holder pairing a long value with an elem object.
 */
package com.ixroto.wallpaper;

public class ConfigHolder {
    public long greens;
    public elem ripper;
}
