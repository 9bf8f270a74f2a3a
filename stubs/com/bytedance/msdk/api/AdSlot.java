/*
 * Stand-in for the ad mediation SDK (ad service, no network): what a load asks for.
 */
package com.bytedance.msdk.api;

public class AdSlot {
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    /** The stand-in answers with an error where the image size is not positive. */
    public AdError sizeError() {
        if (imgAcceptedWidth > 0 && imgAcceptedHeight > 0) {
            return null;
        }
        return new AdError(AdError.ERROR_CODE_AD_SIZE, "image size " + imgAcceptedWidth + "x" + imgAcceptedHeight + " is not positive");
    }

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        // Style, banner size and video options change nothing in the stand-in.
        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption ttVideoOption) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            adSlot.imgAcceptedWidth = width;
            adSlot.imgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}
