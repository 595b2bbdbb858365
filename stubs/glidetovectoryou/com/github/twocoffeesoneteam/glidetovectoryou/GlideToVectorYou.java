// Stand-in for GlideToVectorYou (com.github.twocoffeesoneteam.glidetovectoryou), which no registry serves
// here: a Glide request for SVG images, decoded with AndroidSVG (served) into a PictureDrawable.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class GlideToVectorYou {
    /** The Glide instances that already decode SVG (Glide can be torn down and built again). */
    private static final Map<Glide, Boolean> REGISTERED = Collections.synchronizedMap(new WeakHashMap<>());
    private RequestBuilder<PictureDrawable> requestBuilder;

    private GlideToVectorYou() {
    }

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        Glide glide = Glide.get(context);
        if (REGISTERED.put(glide, Boolean.TRUE) == null) {
            glide.getRegistry()
                    .register(SVG.class, PictureDrawable.class, new SvgTranscoder())
                    .append(InputStream.class, SVG.class, new SvgDecoder());
        }
        requestBuilder = Glide.with(context).as(PictureDrawable.class);
        return this;
    }

    public RequestBuilder<PictureDrawable> getRequestBuilder() {
        return requestBuilder;
    }

    private static final class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
        @Override
        public boolean handles(InputStream source, Options options) {
            return true;
        }

        @Override
        public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
            try {
                return new SimpleResource<>(SVG.getFromInputStream(source));
            } catch (SVGParseException e) {
                throw new IOException("Cannot load SVG from stream", e);
            }
        }
    }

    private static final class SvgTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Override
        public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}
