/*
 * A plain data holder with public String and long fields and no behaviour. The activity fills it
 * with Gson from the JSON string stored under "becker", matching JSON keys to these field names,
 * and reads only jasbeer11, jasbeer12 and jasbeer13.
 */
package com.ixroto.wallpaper;

public class elem {
    public String senegal;
    public String jasbeer11;
    public String jasbeer12;
    public String jasbeer13;
    public String jasbeer14;
    public String jasbeer15;
    public String jasbeer16;
    public String jasbeer21;
    public String jasbeer22;
    public String jasbeer23;
    public String jasbeer24;
    public String jasbeer25;
    public String jasbeer26;
    public String jasbeer31;
    public String jasbeer32;
    public String jasbeer33;
    public String jasbeer34;
    public String jasbeer35;
    public String jasbeer36;
    public long layers;
    public long republic;
    public long edmonton;
    public long elective;
    public long kaunteya;
    public String lexar;
    public String kenneth;
    public String shaheen;
}
