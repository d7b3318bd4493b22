/*
 * Holds four shared Roboto Typeface fields, each set once from CommonUtil.getTypeFace with a font
 * file path when the class is first initialized.
 */
package com.soltador.dictionary.utils;

import android.graphics.Typeface;

import com.soltador.common.util.CommonUtil;

public class FontManager {

    public static Typeface ROBOTO_REGULAR=CommonUtil.getTypeFace("fonts/Roboto-Regular.ttf");
    public static Typeface ROBOTO_LIGHT=CommonUtil.getTypeFace("fonts/Roboto-Light.ttf");
    public static Typeface ROBOTO_BOLD=CommonUtil.getTypeFace("fonts/Roboto-Bold.ttf");
    public static Typeface ROBOTO_MEDIUM=CommonUtil.getTypeFace("fonts/Roboto-Medium.ttf");

}
