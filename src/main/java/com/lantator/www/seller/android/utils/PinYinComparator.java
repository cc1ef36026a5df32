/*
 * Builds copies of brands tagged with the uppercase first letter of their pinyin name, or "#" when
 * there is none, and orders brands by that tag. The sort order puts "@" first and "#" last.
 * getResourceData must run first so every brand carries a tag for compare to read.
 */
package com.lantator.www.seller.android.utils;

import com.lantator.www.seller.android.bean.Brand;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinComparator implements Comparator<Brand> {
    private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public PinYinComparator(){
        // Uppercase letters, no tone marks, and "v" for ü, so each tag is a plain capital A to Z.
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public int compare(Brand o1, Brand o2) {
        // Brands with the same tag compare equal, so their relative order within a letter is left
        // to the sort.
        if (o1.getPinYinName().equals(o2.getPinYinName())) {
            return 0;
        } else if (o1.getPinYinName().equals("@")
                || o2.getPinYinName().equals("#")) {
            // "@" sorts before every other tag and "#" after; for example "@" vs "A" gives -1 and
            // "B" vs "#" gives -1.
            return -1;
        } else if (o1.getPinYinName().equals("#")
                || o2.getPinYinName().equals("@")) {
            // The mirror cases: "#" vs "A" gives 1 and "A" vs "@" gives 1.
            return 1;
        } else {
            // Otherwise plain string order, so "A" comes before "B".
            return o1.getPinYinName().compareTo(o2.getPinYinName());
        }
    }

    public List<Brand> getResourceData(List<Brand> brands){
        List<Brand> listarray = new ArrayList<>();
        for (int i = 0; i < brands.size(); i++){
            // Builds a fresh Brand instead of tagging the input, so the caller's list is unchanged
            // and only the five copied fields carry over.
            Brand brand = new Brand();
            String sortString;
            brand.setBrandCode(brands.get(i).getBrandCode());
            brand.setBrandImageUrl(brands.get(i).getBrandImageUrl());
            brand.setBrandName(brands.get(i).getBrandName());
            brand.setBrandLogoImageUrl(brands.get(i).getBrandLogoImageUrl());
            brand.setBrandDesc(brands.get(i).getBrandDesc());
            try {
                sortString = PinyinHelper.toHanyuPinyinString(brands.get(i).getBrandName(),format,"");
                // Takes the first letter only; a name whose pinyin starts with "zh" gets "Z". An
                // empty result gets "#".
                if (sortString.length() >= 1)
                    sortString = sortString.substring(0, 1).toUpperCase();
                else
                    sortString = "#";
                // A first character that is not a letter A to Z, such as a digit, is tagged "#".
                if ( ! sortString.matches("[A-Z]*"))
                    sortString = "#";
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                // A rejected output format also puts the brand under "#" instead of failing the
                // whole list.
                sortString = "#";
            }
            brand.setPinYinName(sortString);
            listarray.add(brand);
        }
        return listarray;
    }
}
