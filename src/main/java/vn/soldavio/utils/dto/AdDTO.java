package vn.soldavio.utils.dto;

/** The ad network's answer to an interstitial request; filled from the JSON keys of the same names. */
public class AdDTO {
    public String noads;
    public String html;
}
