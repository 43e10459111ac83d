/*
 * Holds one public constant array of four integer IDs in fixed order.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

public final class StyleableAttrs {
    public static final int[] attrIds = {16842976, 16843049, 16843685, 2130968857};
}
