/*
 * Holds process-wide lists of selectable design assets, built once when the class is first used:
 * font file names, colour strings, and drawable resource ids grouped by theme. Each list wraps its
 * entries in Item objects, built from a string for fonts and colours and from a drawable id for
 * all the rest. The static block fills the lists in source order. Every field is public and
 * static, so all callers read, and can change, the same list instances. Positions follow the order
 * of the add calls, so an index only has meaning within the list it came from.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

import com.brabelio.flyermaker.desginmaker.graphicdesign.R;

import java.util.ArrayList;

/**
 * Has no instance members; everything is reached through the class itself.
 */
public class ResourceCatalog {

    /**
     * Twenty-seven font file names, ffont1 to ffont27, with .otf for numbers 7, 8 and 18 and .ttf
     * for the rest. fontItems holds the same names in the same order, so index i names the same
     * font in both. This array reference is final, but its elements can still be changed, and the
     * other fields here are not final.
     */
    public static final String[] fontFiles = new String[]{"ffont1.ttf", "ffont2.ttf", "ffont3.ttf", "ffont4.ttf", "ffont5.ttf", "ffont6.ttf", "ffont7.otf", "ffont8.otf", "ffont9.ttf", "ffont10.ttf", "ffont11.ttf", "ffont12.ttf", "ffont13.ttf", "ffont14.ttf", "ffont15.ttf", "ffont16.ttf", "ffont17.ttf", "ffont18.otf", "ffont19.ttf", "ffont20.ttf", "ffont21.ttf", "ffont22.ttf", "ffont23.ttf", "ffont24.ttf", "ffont25.ttf", "ffont26.ttf", "ffont27.ttf"};

    /**
     * Created by its field initializer, which runs before the static block because static
     * initializers execute in source order; the block's first add calls depend on that.
     */
    public static ArrayList<Item> fontItems = new ArrayList<>();

    /**
     * Nineteen colours as "#rrggbb" strings, copied one for one and in the same order into
     * colorItems.
     */
    public static String[] colorHexes = new String[]{"#f44336", "#e91e63", "#9c27b0", "#673ab7", "#3f51b5", "#2196f3", "#03a9f4", "#00bcd4", "#009688", "#4caf50", "#8bc34a", "#cddc39", "#ffeb3b", "#ffc107", "#ff9800", "#ff5722", "#795548", "#9e9e9e", "#607d8b"};
    /**
     * Assigned only in the static block; outside code never sees it null, because first reading
     * any static field runs the class's initializers to completion. The same holds for every list
     * below.
     */
    public static ArrayList<Item> colorItems;

    /**
     * Thirty-nine drawable ids, in three runs filled back to back in the static block.
     */
    public static ArrayList<Item> backgroundItems;

    public static ArrayList<Item> bannerItems;

    public static ArrayList<Item> carItems;

    public static ArrayList<Item> festivalItems;

    public static ArrayList<Item> loveItems;

    public static ArrayList<Item> birthdayItems;

    public static ArrayList<Item> partyItems;

    public static ArrayList<Item> natureItems;

    public static ArrayList<Item> musicItems;

    public static ArrayList<Item> ribbonItems;

    /**
     * Twelve drawables, the last list the static block fills.
     */
    public static ArrayList<Item> overlayItems;

    static {
        // Adds one Item per font name in the same order as fontFiles. The names are written out
        // again as literals, not read from that array, so adding or renaming a font means changing
        // both places. Index i holds ffont(i+1), e.g. index 6 is ffont7.otf.
        fontItems.add(new Item("ffont1.ttf"));
        fontItems.add(new Item("ffont2.ttf"));
        fontItems.add(new Item("ffont3.ttf"));
        fontItems.add(new Item("ffont4.ttf"));
        fontItems.add(new Item("ffont5.ttf"));
        fontItems.add(new Item("ffont6.ttf"));
        fontItems.add(new Item("ffont7.otf"));
        fontItems.add(new Item("ffont8.otf"));
        fontItems.add(new Item("ffont9.ttf"));
        fontItems.add(new Item("ffont10.ttf"));
        fontItems.add(new Item("ffont11.ttf"));
        fontItems.add(new Item("ffont12.ttf"));
        fontItems.add(new Item("ffont13.ttf"));
        fontItems.add(new Item("ffont14.ttf"));
        fontItems.add(new Item("ffont15.ttf"));
        fontItems.add(new Item("ffont16.ttf"));
        fontItems.add(new Item("ffont17.ttf"));
        fontItems.add(new Item("ffont18.otf"));

        // ffont19 onward carries on the same sequence, so ffont19.ttf lands at index 18; the blank
        // line above does not start a new group.
        fontItems.add(new Item("ffont19.ttf"));
        fontItems.add(new Item("ffont20.ttf"));
        fontItems.add(new Item("ffont21.ttf"));
        fontItems.add(new Item("ffont22.ttf"));
        fontItems.add(new Item("ffont23.ttf"));
        fontItems.add(new Item("ffont24.ttf"));
        fontItems.add(new Item("ffont25.ttf"));
        fontItems.add(new Item("ffont26.ttf"));
        fontItems.add(new Item("ffont27.ttf"));

        // Index i of colorItems wraps the same string as colorHexes[i], e.g. index 0 is "#f44336"
        // and index 18, the last, is "#607d8b".
        colorItems = new ArrayList<>();
        colorItems.add(new Item("#f44336"));
        colorItems.add(new Item("#e91e63"));
        colorItems.add(new Item("#9c27b0"));
        colorItems.add(new Item("#673ab7"));
        colorItems.add(new Item("#3f51b5"));
        colorItems.add(new Item("#2196f3"));
        colorItems.add(new Item("#03a9f4"));
        colorItems.add(new Item("#00bcd4"));
        colorItems.add(new Item("#009688"));
        colorItems.add(new Item("#4caf50"));
        colorItems.add(new Item("#8bc34a"));
        colorItems.add(new Item("#cddc39"));
        colorItems.add(new Item("#ffeb3b"));
        colorItems.add(new Item("#ffc107"));
        colorItems.add(new Item("#ff9800"));
        colorItems.add(new Item("#ff5722"));
        colorItems.add(new Item("#795548"));
        colorItems.add(new Item("#9e9e9e"));
        colorItems.add(new Item("#607d8b"));

        // First run: b_1 to b_15 at indexes 0 to 14.
        backgroundItems = new ArrayList<>();
        backgroundItems.add(new Item(R.drawable.b_1));
        backgroundItems.add(new Item(R.drawable.b_2));
        backgroundItems.add(new Item(R.drawable.b_3));
        backgroundItems.add(new Item(R.drawable.b_4));
        backgroundItems.add(new Item(R.drawable.b_5));
        backgroundItems.add(new Item(R.drawable.b_6));
        backgroundItems.add(new Item(R.drawable.b_7));
        backgroundItems.add(new Item(R.drawable.b_8));
        backgroundItems.add(new Item(R.drawable.b_9));
        backgroundItems.add(new Item(R.drawable.b_10));
        backgroundItems.add(new Item(R.drawable.b_11));
        backgroundItems.add(new Item(R.drawable.b_12));
        backgroundItems.add(new Item(R.drawable.b_13));
        backgroundItems.add(new Item(R.drawable.b_14));
        backgroundItems.add(new Item(R.drawable.b_15));

        // Second run: t_2 to t_15, fourteen entries at indexes 15 to 28; the numbering starts at
        // 2, so index 15 holds t_2 and index i holds t_(i-13).
        backgroundItems.add(new Item(R.drawable.t_2));
        backgroundItems.add(new Item(R.drawable.t_3));
        backgroundItems.add(new Item(R.drawable.t_4));
        backgroundItems.add(new Item(R.drawable.t_5));
        backgroundItems.add(new Item(R.drawable.t_6));
        backgroundItems.add(new Item(R.drawable.t_7));
        backgroundItems.add(new Item(R.drawable.t_8));
        backgroundItems.add(new Item(R.drawable.t_9));
        backgroundItems.add(new Item(R.drawable.t_10));
        backgroundItems.add(new Item(R.drawable.t_11));
        backgroundItems.add(new Item(R.drawable.t_12));
        backgroundItems.add(new Item(R.drawable.t_13));
        backgroundItems.add(new Item(R.drawable.t_14));
        backgroundItems.add(new Item(R.drawable.t_15));

        // Third run: c_1 to c_10 at indexes 29 to 38, so index i holds c_(i-28); this gives the
        // list its 39 entries.
        backgroundItems.add(new Item(R.drawable.c_1));

        backgroundItems.add(new Item(R.drawable.c_2));
        backgroundItems.add(new Item(R.drawable.c_3));
        backgroundItems.add(new Item(R.drawable.c_4));
        backgroundItems.add(new Item(R.drawable.c_5));
        backgroundItems.add(new Item(R.drawable.c_6));
        backgroundItems.add(new Item(R.drawable.c_7));
        backgroundItems.add(new Item(R.drawable.c_8));
        backgroundItems.add(new Item(R.drawable.c_9));
        backgroundItems.add(new Item(R.drawable.c_10));


        // Twenty-six entries where index i holds banner_(i+1), e.g. index 25 is banner_26.
        bannerItems = new ArrayList<>();
        bannerItems.add(new Item(R.drawable.banner_1));
        bannerItems.add(new Item(R.drawable.banner_2));
        bannerItems.add(new Item(R.drawable.banner_3));
        bannerItems.add(new Item(R.drawable.banner_4));
        bannerItems.add(new Item(R.drawable.banner_5));
        bannerItems.add(new Item(R.drawable.banner_6));
        bannerItems.add(new Item(R.drawable.banner_7));
        bannerItems.add(new Item(R.drawable.banner_8));
        bannerItems.add(new Item(R.drawable.banner_9));
        bannerItems.add(new Item(R.drawable.banner_10));
        bannerItems.add(new Item(R.drawable.banner_11));
        bannerItems.add(new Item(R.drawable.banner_12));
        bannerItems.add(new Item(R.drawable.banner_13));
        bannerItems.add(new Item(R.drawable.banner_14));
        bannerItems.add(new Item(R.drawable.banner_15));
        bannerItems.add(new Item(R.drawable.banner_16));
        bannerItems.add(new Item(R.drawable.banner_17));
        bannerItems.add(new Item(R.drawable.banner_18));
        bannerItems.add(new Item(R.drawable.banner_19));
        bannerItems.add(new Item(R.drawable.banner_20));
        bannerItems.add(new Item(R.drawable.banner_21));
        bannerItems.add(new Item(R.drawable.banner_22));
        bannerItems.add(new Item(R.drawable.banner_23));
        bannerItems.add(new Item(R.drawable.banner_24));
        bannerItems.add(new Item(R.drawable.banner_25));
        bannerItems.add(new Item(R.drawable.banner_26));

        // Fifteen entries where index i holds car_(i+1).
        carItems = new ArrayList<>();
        carItems.add(new Item(R.drawable.car_1));
        carItems.add(new Item(R.drawable.car_2));
        carItems.add(new Item(R.drawable.car_3));
        carItems.add(new Item(R.drawable.car_4));
        carItems.add(new Item(R.drawable.car_5));
        carItems.add(new Item(R.drawable.car_6));
        carItems.add(new Item(R.drawable.car_7));
        carItems.add(new Item(R.drawable.car_8));
        carItems.add(new Item(R.drawable.car_9));
        carItems.add(new Item(R.drawable.car_10));
        carItems.add(new Item(R.drawable.car_11));
        carItems.add(new Item(R.drawable.car_12));
        carItems.add(new Item(R.drawable.car_13));
        carItems.add(new Item(R.drawable.car_14));
        carItems.add(new Item(R.drawable.car_15));

        // Fourteen entries where index i holds festival_(i+1).
        festivalItems = new ArrayList<>();
        festivalItems.add(new Item(R.drawable.festival_1));
        festivalItems.add(new Item(R.drawable.festival_2));
        festivalItems.add(new Item(R.drawable.festival_3));
        festivalItems.add(new Item(R.drawable.festival_4));
        festivalItems.add(new Item(R.drawable.festival_5));
        festivalItems.add(new Item(R.drawable.festival_6));
        festivalItems.add(new Item(R.drawable.festival_7));
        festivalItems.add(new Item(R.drawable.festival_8));
        festivalItems.add(new Item(R.drawable.festival_9));
        festivalItems.add(new Item(R.drawable.festival_10));
        festivalItems.add(new Item(R.drawable.festival_11));
        festivalItems.add(new Item(R.drawable.festival_12));
        festivalItems.add(new Item(R.drawable.festival_13));
        festivalItems.add(new Item(R.drawable.festival_14));

        // Twenty-eight entries where index i holds love_(i+1), e.g. index 27 is love_28.
        loveItems = new ArrayList<>();
        loveItems.add(new Item(R.drawable.love_1));
        loveItems.add(new Item(R.drawable.love_2));
        loveItems.add(new Item(R.drawable.love_3));
        loveItems.add(new Item(R.drawable.love_4));
        loveItems.add(new Item(R.drawable.love_5));
        loveItems.add(new Item(R.drawable.love_6));
        loveItems.add(new Item(R.drawable.love_7));
        loveItems.add(new Item(R.drawable.love_8));
        loveItems.add(new Item(R.drawable.love_9));
        loveItems.add(new Item(R.drawable.love_10));
        loveItems.add(new Item(R.drawable.love_11));
        loveItems.add(new Item(R.drawable.love_12));
        loveItems.add(new Item(R.drawable.love_13));
        loveItems.add(new Item(R.drawable.love_14));
        loveItems.add(new Item(R.drawable.love_15));
        loveItems.add(new Item(R.drawable.love_16));
        loveItems.add(new Item(R.drawable.love_17));
        loveItems.add(new Item(R.drawable.love_18));
        loveItems.add(new Item(R.drawable.love_19));
        loveItems.add(new Item(R.drawable.love_20));
        loveItems.add(new Item(R.drawable.love_21));
        loveItems.add(new Item(R.drawable.love_22));
        loveItems.add(new Item(R.drawable.love_23));
        loveItems.add(new Item(R.drawable.love_24));
        loveItems.add(new Item(R.drawable.love_25));
        loveItems.add(new Item(R.drawable.love_26));
        loveItems.add(new Item(R.drawable.love_27));
        loveItems.add(new Item(R.drawable.love_28));

        // Twenty-six entries where index i holds birthday_(i+1).
        birthdayItems = new ArrayList<>();
        birthdayItems.add(new Item(R.drawable.birthday_1));
        birthdayItems.add(new Item(R.drawable.birthday_2));
        birthdayItems.add(new Item(R.drawable.birthday_3));
        birthdayItems.add(new Item(R.drawable.birthday_4));
        birthdayItems.add(new Item(R.drawable.birthday_5));
        birthdayItems.add(new Item(R.drawable.birthday_6));
        birthdayItems.add(new Item(R.drawable.birthday_7));
        birthdayItems.add(new Item(R.drawable.birthday_8));
        birthdayItems.add(new Item(R.drawable.birthday_9));
        birthdayItems.add(new Item(R.drawable.birthday_10));
        birthdayItems.add(new Item(R.drawable.birthday_11));
        birthdayItems.add(new Item(R.drawable.birthday_12));
        birthdayItems.add(new Item(R.drawable.birthday_13));
        birthdayItems.add(new Item(R.drawable.birthday_14));
        birthdayItems.add(new Item(R.drawable.birthday_15));
        birthdayItems.add(new Item(R.drawable.birthday_16));
        birthdayItems.add(new Item(R.drawable.birthday_17));
        birthdayItems.add(new Item(R.drawable.birthday_18));
        birthdayItems.add(new Item(R.drawable.birthday_19));
        birthdayItems.add(new Item(R.drawable.birthday_20));
        birthdayItems.add(new Item(R.drawable.birthday_21));
        birthdayItems.add(new Item(R.drawable.birthday_22));
        birthdayItems.add(new Item(R.drawable.birthday_23));
        birthdayItems.add(new Item(R.drawable.birthday_24));
        birthdayItems.add(new Item(R.drawable.birthday_25));
        birthdayItems.add(new Item(R.drawable.birthday_26));

        // Twelve entries where index i holds party_(i+1).
        partyItems = new ArrayList<>();
        partyItems.add(new Item(R.drawable.party_1));
        partyItems.add(new Item(R.drawable.party_2));
        partyItems.add(new Item(R.drawable.party_3));
        partyItems.add(new Item(R.drawable.party_4));
        partyItems.add(new Item(R.drawable.party_5));
        partyItems.add(new Item(R.drawable.party_6));
        partyItems.add(new Item(R.drawable.party_7));
        partyItems.add(new Item(R.drawable.party_8));
        partyItems.add(new Item(R.drawable.party_9));
        partyItems.add(new Item(R.drawable.party_10));
        partyItems.add(new Item(R.drawable.party_11));
        partyItems.add(new Item(R.drawable.party_12));

        // Sixteen entries where index i holds nature_(i+1).
        natureItems = new ArrayList<>();
        natureItems.add(new Item(R.drawable.nature_1));
        natureItems.add(new Item(R.drawable.nature_2));
        natureItems.add(new Item(R.drawable.nature_3));
        natureItems.add(new Item(R.drawable.nature_4));
        natureItems.add(new Item(R.drawable.nature_5));
        natureItems.add(new Item(R.drawable.nature_6));
        natureItems.add(new Item(R.drawable.nature_7));
        natureItems.add(new Item(R.drawable.nature_8));
        natureItems.add(new Item(R.drawable.nature_9));
        natureItems.add(new Item(R.drawable.nature_10));
        natureItems.add(new Item(R.drawable.nature_11));
        natureItems.add(new Item(R.drawable.nature_12));
        natureItems.add(new Item(R.drawable.nature_13));
        natureItems.add(new Item(R.drawable.nature_14));
        natureItems.add(new Item(R.drawable.nature_15));
        natureItems.add(new Item(R.drawable.nature_16));

        // Numbering here starts at 13, so index i holds music_(i+13): index 0 is music_13 and the
        // last, index 17, is music_30, eighteen entries in all.
        musicItems = new ArrayList<>();
        musicItems.add(new Item(R.drawable.music_13));
        musicItems.add(new Item(R.drawable.music_14));
        musicItems.add(new Item(R.drawable.music_15));
        musicItems.add(new Item(R.drawable.music_16));
        musicItems.add(new Item(R.drawable.music_17));
        musicItems.add(new Item(R.drawable.music_18));
        musicItems.add(new Item(R.drawable.music_19));
        musicItems.add(new Item(R.drawable.music_20));
        musicItems.add(new Item(R.drawable.music_21));
        musicItems.add(new Item(R.drawable.music_22));
        musicItems.add(new Item(R.drawable.music_23));
        musicItems.add(new Item(R.drawable.music_24));
        musicItems.add(new Item(R.drawable.music_25));
        musicItems.add(new Item(R.drawable.music_26));
        musicItems.add(new Item(R.drawable.music_27));
        musicItems.add(new Item(R.drawable.music_28));
        musicItems.add(new Item(R.drawable.music_29));
        musicItems.add(new Item(R.drawable.music_30));

        // Twenty-one entries where index i holds ribbons_(i+1); the resource names use "ribbons"
        // although the field says ribbon.
        ribbonItems = new ArrayList<>();
        ribbonItems.add(new Item(R.drawable.ribbons_1));
        ribbonItems.add(new Item(R.drawable.ribbons_2));
        ribbonItems.add(new Item(R.drawable.ribbons_3));
        ribbonItems.add(new Item(R.drawable.ribbons_4));
        ribbonItems.add(new Item(R.drawable.ribbons_5));
        ribbonItems.add(new Item(R.drawable.ribbons_6));
        ribbonItems.add(new Item(R.drawable.ribbons_7));
        ribbonItems.add(new Item(R.drawable.ribbons_8));
        ribbonItems.add(new Item(R.drawable.ribbons_9));
        ribbonItems.add(new Item(R.drawable.ribbons_10));
        ribbonItems.add(new Item(R.drawable.ribbons_11));
        ribbonItems.add(new Item(R.drawable.ribbons_12));
        ribbonItems.add(new Item(R.drawable.ribbons_13));
        ribbonItems.add(new Item(R.drawable.ribbons_14));
        ribbonItems.add(new Item(R.drawable.ribbons_15));
        ribbonItems.add(new Item(R.drawable.ribbons_16));
        ribbonItems.add(new Item(R.drawable.ribbons_17));
        ribbonItems.add(new Item(R.drawable.ribbons_18));
        ribbonItems.add(new Item(R.drawable.ribbons_19));
        ribbonItems.add(new Item(R.drawable.ribbons_20));
        ribbonItems.add(new Item(R.drawable.ribbons_21));

        // Twelve entries where index i holds overlay_pic(i+1), with no underscore before the
        // number, unlike the other drawable names.
        overlayItems = new ArrayList<>();
        overlayItems.add(new Item(R.drawable.overlay_pic1));
        overlayItems.add(new Item(R.drawable.overlay_pic2));
        overlayItems.add(new Item(R.drawable.overlay_pic3));
        overlayItems.add(new Item(R.drawable.overlay_pic4));
        overlayItems.add(new Item(R.drawable.overlay_pic5));
        overlayItems.add(new Item(R.drawable.overlay_pic6));
        overlayItems.add(new Item(R.drawable.overlay_pic7));
        overlayItems.add(new Item(R.drawable.overlay_pic8));
        overlayItems.add(new Item(R.drawable.overlay_pic9));
        overlayItems.add(new Item(R.drawable.overlay_pic10));
        overlayItems.add(new Item(R.drawable.overlay_pic11));
        overlayItems.add(new Item(R.drawable.overlay_pic12));
    }
}
