/*
 * A small builder over Fresco. load stores the uri, resize is an optional step, and into is the
 * last call. into parses the uri, builds an ImageRequest, wraps the request in a pipeline
 * controller and sets it on the view.
 */
package com.dorrobex.kahuahua.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco 加载: FrescoUtils.load(uri).resize(w, h).into(view) sets a pipeline controller for a
 * request decoded at about w x h.
 */
public class FrescoUtils {

    public static Builder load(String uri) {
        return new Builder(uri);
    }

    public static class Builder {
        private final String uri;
        /**
         * Stays null unless resize is called. A null value adds no resize step, so the image
         * decodes at full size.
         */
        private ResizeOptions resizeOptions;

        Builder(String uri) {
            this.uri = uri;
        }

        public Builder resize(int width, int height) {
            resizeOptions = new ResizeOptions(width, height);
            return this;
        }

        public void into(SimpleDraweeView view) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                    .setResizeOptions(resizeOptions)
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(view.getController())
                    .setImageRequest(request)
                    .build();
            view.setController(controller);
        }
    }
}
