/*
 * Holds four int constants under fixed names, readable anywhere without an instance.
 */
package app.resources;

public final class ResourceIds {
    public static final int firstStringId = 2131820551;
    public static final int secondStringId = 2131820961;
    public static final int thirdStringId = 2131820973;
    public static final int fourthStringId = 2131820974;
}
