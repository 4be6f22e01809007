/*
 * Gives typed access to a scanning screen whose FrameLayout root holds a SurfaceView, a
 * ViewfinderView, a title bar and three icons. Two inflate overloads create the view from its
 * layout resource. The one-argument form forwards to the three-argument form with no parent. Both
 * end in bind, which checks six ids in sequence and throws on the first one absent. Nothing is
 * stored apart from these final view references, so the binding stays valid as long as the
 * inflated view does.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.zxing.ViewfinderView;

public final class ZxlCaptureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Found through iv_scan_back; the field names and ids differ, so search by id when editing the
     * layout.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView selectPhotoIcon;

    /**
     * Bound from ivTorch, unlike the other icons' snake_case ids.
     */
    @NonNull
    public final ImageView torchIcon;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Bound from the id surfaceView; the lookup fails if that id sits on a view of another type.
     */
    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final ViewfinderView viewfinderView;

    private ZxlCaptureBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView backIcon,
                              @NonNull ImageView selectPhotoIcon, @NonNull ImageView torchIcon,
                              @NonNull RelativeLayout titleLayout, @NonNull SurfaceView surfaceView,
                              @NonNull ViewfinderView viewfinderView) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.selectPhotoIcon = selectPhotoIcon;
        this.torchIcon = torchIcon;
        this.titleLayout = titleLayout;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    @NonNull
    public static ZxlCaptureBinding bind(@NonNull View view) {
        // Holds the id of the current lookup so the code after the block can name the missing
        // view.
        int id;
        // All six null checks break to this one label, so a single throw serves every missing
        // view.
        missingId:
        {
            // Checks run back icon, photo icon, torch, title bar, surface, viewfinder; the first
            // gap in that order is the one reported.
            id = R.id.iv_scan_back;
            ImageView backIcon = ViewBindings.findChildViewById(view, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_select_photo;
            ImageView selectPhotoIcon = ViewBindings.findChildViewById(view, id);
            if (selectPhotoIcon == null) {
                break missingId;
            }

            id = R.id.ivTorch;
            ImageView torchIcon = ViewBindings.findChildViewById(view, id);
            if (torchIcon == null) {
                break missingId;
            }

            id = R.id.rl_scan_title;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(view, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            SurfaceView surfaceView = ViewBindings.findChildViewById(view, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.viewfinderView;
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(view, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a FrameLayout, otherwise
            // ClassCastException is thrown.
            return new ZxlCaptureBinding((FrameLayout) view, backIcon, selectPhotoIcon, torchIcon, titleLayout,
                    surfaceView, viewfinderView);
        }
        // Converts the numeric id to its resource name, e.g. the package-qualified iv_select_photo
        // entry, for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience for callers with no container: no parent is given, so layout params come only
     * from the layout itself and nothing is attached.
     */
    @NonNull
    public static ZxlCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxlCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Attach stays false so the root itself is returned and can be cast by bind; attachment
        // happens separately below.
        View root = inflater.inflate(R.layout.zxl_capture, parent, false);
        // The parent is dereferenced here, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
