// Replacement for the MediaPicker library (vn.tungdx.mediapicker, a source module, not published): what a pick
// may choose (videos, one or several).
package vn.tungdx.mediapicker;

public class MediaOptions {
    final boolean video;
    final boolean multiple;

    private MediaOptions(boolean video, boolean multiple) {
        this.video = video;
        this.multiple = multiple;
    }

    public static class Builder {
        private boolean video;
        private boolean multiple;

        public Builder selectVideo() {
            video = true;
            return this;
        }

        public Builder canSelectMultiVideo(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(video, multiple);
        }
    }
}
