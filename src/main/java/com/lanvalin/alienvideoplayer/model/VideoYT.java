/*
 * Holds one playlist item: its text fields, up to three thumbnail URLs and the video id, with
 * plain getters. Equality and the hash use only position, so two items at the same playlist
 * position count as equal, and favorite removal matches on that.
 */
package com.lanvalin.alienvideoplayer.model;

public class VideoYT {

    public int position;
    public String title_video;
    public String description_video;
    public String image_video_max;
    public String image_video_standard;
    public String image_video_high;
    public String url_video;

    public VideoYT()
    {
    }

    public int getPosition() {
        return position;
    }

    public String getTitle_video() {
        return title_video;
    }

    public String getDescription_video() {
        return description_video;
    }

    public String getImage_video_max() {
        return image_video_max;
    }

    public String getImage_video_standard() {
        return image_video_standard;
    }

    public String getImage_video_high() {
        return image_video_high;
    }

    public String getUrl_video() {
        return url_video;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Because only position is hashed, the result is 31 + position; for example, position 4
        // gives 35.
        result = prime * result + position;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        VideoYT other = (VideoYT) obj;
        if (position != other.position)
            return false;
        return true;
    }
}
