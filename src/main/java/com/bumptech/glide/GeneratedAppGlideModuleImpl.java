/*
 * Connects Glide's generated-module hooks to one DcGlide instance. The builder options, component
 * registration and the manifest-parsing switch are all answered by DcGlide, and no library modules
 * are excluded. Every RequestManager that Glide creates comes from the factory below, so requests
 * are typed as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.minovik.lib_common.DcGlide;
import com.minovik.lib_common.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor writes it for {@link DcGlide} (the other generated classes,
 * GlideApp and GlideRequests, are in lib_common): Glide finds it by this name and builds {@link GlideRequests}.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created with the module, so applyOptions and registerComponents act on the same DcGlide
     * object.
     */
    private final DcGlide appGlideModule = new DcGlide();

    GeneratedAppGlideModuleImpl() {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module classes are skipped.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode) {
                // A new GlideRequests for each lifecycle owner; the three arguments are passed
                // through unchanged.
                return new GlideRequests(glide, lifecycle, treeNode);
            }
        };
    }
}
