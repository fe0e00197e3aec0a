// Stand-in for com.google.ads.AdRequest of the legacy AdMob SDK 6.x, which no registry serves.
// An empty request: the stand-in ads fetch nothing.
package com.google.ads;

public class AdRequest {
}
