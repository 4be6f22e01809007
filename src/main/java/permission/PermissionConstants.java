/*
 * Holds fixed arrays of Android permission names, grouped by feature, to be passed together to one
 * runtime permission request.
 */
package permission;

import android.Manifest;

/**
 * The runtime permissions each feature asks for, by API level where they differ.
 */
public final class PermissionConstants {

    public static final class Groups {
        /**
         * Fine and coarse location are asked for together.
         */
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /** From API 33 media access is asked per type. */
        public static final String[] STORAGE_API33 = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        /**
         * Camera and microphone plus read and write storage; RECORD_VIDEO_API30 is the same set
         * without write access.
         */
        public static final String[] RECORD_VIDEO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /** From API 30 writing to shared storage needs no permission. */
        public static final String[] RECORD_VIDEO_API30 = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        /**
         * Camera with read and write storage; unlike RECORD_VIDEO, it leaves out the microphone.
         */
        public static final String[] AUTH_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
