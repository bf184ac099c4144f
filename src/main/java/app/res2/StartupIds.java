/*
 * Holds two mutable int identifiers, ic_launcher and splash, with adjacent values.
 */
package app.res2;

public abstract class StartupIds {

    public static int ic_launcher = 2131689472;

    public static int splash = 2131689473;
}
