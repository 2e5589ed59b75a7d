/*
 * Narrows Glide's RequestListener to two plain callbacks. The default methods forward success with
 * the resource, and failure without the exception. Both return false, so Glide still delivers the
 * result or the error drawable to the target itself.
 */
package imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A Glide listener told when the image is ready or the load ends without it. */
public interface LoadListener<T> extends RequestListener<T> {
    void onResourceReady(Object resource);

    void onLoadFailed();

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed();
        return false;
    }
}
