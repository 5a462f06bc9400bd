/*
 * Routes link suggestion and text classification requests to a wrapped platform TextClassifier or
 * to a shared FallbackClassifier, depending on API level. The constructor wraps the given
 * classifier and reuses one FallbackClassifier kept in a static field, created from the
 * application context on first use. suggestLinks on API 28 and above turns the request text and
 * options into a TextLinks request, runs generateLinks and converts each link into a LinkSpan;
 * below 28 it hands the request to the fallback. classifyText passes the wrapped classifier on
 * both of its paths, and ensureOpen runs first in both methods.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TextClassifierImpl extends Closer {

    public final Context context;

    public final TextClassifier classifier;

    public final FallbackClassifier fallback;

    public TextClassifierImpl(Context context, TextClassifier textClassifier) {

        // These getClass calls act as null checks, so a null context or classifier throws
        // NullPointerException before it is used.
        context.getClass();

        this.context = context;

        textClassifier.getClass();

        this.classifier = ClassifierWrapper.wrap(textClassifier);

        // Only the first instance builds the fallback; later instances share it whatever context
        // they are given.
        if(FallbackClassifier.instance == null) {

            FallbackClassifier.instance = new FallbackClassifier(new AppContext(context.getApplicationContext()));
        }

        this.fallback = FallbackClassifier.instance;
    }

    @Override
    public final TextLinksResult suggestLinks(LinksRequest request) {

        ensureOpen();

        if(Build.VERSION.SDK_INT >= 28) {

            TextClassifier classifier = this.classifier;

            TextClassifierCompat.beforeLinksRequest();

            // The request text must be a SpannedString here, or this cast throws
            // ClassCastException.
            SpannedString text = (SpannedString) request.text;

            TextLinks.Request.Builder builder = TextClassifierCompat.newRequestBuilder(text);
            builder = TextClassifierCompat.setDefaultLocales(builder, null);

            TextClassifier.EntityConfig entityConfig = null;

            LinkOptions options = (LinkOptions) request.options;

            // Without options, entityConfig stays null and is passed as null to the request
            // builder.
            if(options != null) {

                boolean useClassifierTypes = options.useClassifierTypes;
                List includedTypes = (List) options.includedTypes;
                List excludedTypes = (List) options.excludedTypes;
                List hints = (List) options.hints;

                // On API 29 and later the config is assembled on a builder from all four option
                // values; API 28 takes one of the two compat branches below.
                if(Build.VERSION.SDK_INT >= 29) {

                    TextClassifier.EntityConfig.Builder configBuilder = PlatformWrappers.newEntityConfigBuilder();
                    configBuilder = PlatformWrappers.setIncludedTypes(configBuilder, hints);
                    configBuilder = PlatformWrappers.excludeTypes(configBuilder, excludedTypes);
                    configBuilder = PlatformWrappers.withHints(configBuilder, includedTypes);
                    configBuilder = PlatformWrappers.includeTypesFromTextClassifier(configBuilder, useClassifierTypes);

                    TextClassifier.EntityConfig buildEntityConfig = PlatformWrappers.buildEntityConfig(configBuilder);

                    entityConfig = buildEntityConfig;
                }
                else if(useClassifierTypes) {

                    // On API 28 with useClassifierTypes set, all three lists go to
                    // createEntityConfig.
                    entityConfig = TextClassifierCompat.createEntityConfig(includedTypes, hints, excludedTypes);
                }
                else {

                    // Explicit list: the given types minus the excluded ones.
                    TypeSet typeSet = new TypeSet(0);

                    // A null hints list leaves the set empty; with hints a, b, c and excluded b,
                    // the explicit config lists a and c.
                    if(hints != null) {

                        typeSet.addAll(hints);
                    }

                    typeSet.removeAll(excludedTypes);

                    TextClassifier.EntityConfig entityConfig1 = TextClassifierCompat.createExplicitEntityConfig(new ArrayList(typeSet));

                    entityConfig = entityConfig1;
                }
            }

            TextClassifier.EntityConfig entityConfig2 = entityConfig;

            TextLinks.Request build = TextClassifierCompat.buildRequest(TextClassifierCompat.setEntityConfig(builder, entityConfig2));

            TextLinks textLinks = classifier.generateLinks(build);

            int type = TextLinksResult.DEFAULT;

            // Null checks on the platform result and the text before conversion.
            textLinks.getClass();
            text.getClass();

            Collection links = TextClassifierCompat.getLinks(textLinks);

            String charSequence = text.toString();

            charSequence.getClass();

            ArrayList arrayList = new ArrayList();

            // Each platform link becomes a LinkSpan with its start, end and extras, kept in the
            // platform's order.
            for(Object textLink : links) {

                TextLinks.TextLink textLink1 = TextClassifierCompat.castTextLink(textLink);

                int start = TextClassifierCompat.linkStart(textLink1);
                int end = TextClassifierCompat.linkEnd(textLink1);
                int extraCount = WidgetFlags.extraCount(textLink1);
                ResourceMap sourceMap = new ResourceMap(extraCount);

                // Extras are copied one key at a time into a map presized to extraCount.
                for(int index = 0; index < extraCount; index++) {

                    String extraKey = WidgetFlags.extraKey(textLink1, index);

                    sourceMap.put(extraKey, WidgetFlags.extraValue(textLink1, extraKey));
                }

                ResourceMap sourceMap2 = sourceMap;

                LinkSpan linkSpan = new LinkSpan(start, end, sourceMap2);

                arrayList.add(linkSpan);
            }

            Bundle bundle = Bundle.EMPTY;

            // The result carries the plain String form of the text, so span styling is not
            // included.
            TextLinksResult textLinksResult = new TextLinksResult(charSequence, arrayList);

            return textLinksResult;
        }

        return fallback.suggestLinks(request);
    }

    @Override
    public final TextClassificationResult classifyText(ClassifyRequest classifyRequest) {

        ensureOpen();

        // Below API 28 only the text and index are sent; the request's reference time is not used
        // on this path.
        if(Build.VERSION.SDK_INT < 28) {

            Context context = this.context;

            TextClassifier classifier = this.classifier;
            CharSequence text = (CharSequence) classifyRequest.text;
            int index = classifyRequest.index;

            TextClassification classification = ClassifierWrapper.classify(classifier, text, index);

            TextClassificationResult result = TextClassificationResult.create(context, classification);

            return result;
        }

        Context context2 = this.context;

        TextClassifier classifier2 = this.classifier;
        CharSequence charSequence = (CharSequence) classifyRequest.text;
        int intValue = classifyRequest.index;

        TextClassifierCompat.beforeClassificationRequest();

        // The builder starts from the index and text, then gets locales through
        // setClassificationLocales.
        TextClassification.Request.Builder builder = TextClassifierCompat.setClassificationLocales(SpanFactory.createRequestBuilder(intValue, charSequence));

        // The Long reference time is converted to an Instant and then to a ZonedDateTime, which
        // the builder takes as its reference time.
        Long l = (Long) classifyRequest.referenceTime;

        Instant instant = TemporalCompat.instantFromMillis(l);

        TemporalCompat.utcOffset();

        ZonedDateTime zonedDateTime = TemporalCompat.toZonedUtc(instant);

        builder = TextClassifierCompat.setReferenceTime(builder, zonedDateTime);

        TextClassification.Request classificationRequest = TextClassifierCompat.buildClassificationRequest(builder);

        TextClassification.Request request = WidgetFlags.build(classificationRequest);

        TextClassification classification2 = WidgetFlags.classify(classifier2, request);

        // Both API paths end in the same conversion with the stored context.
        TextClassificationResult result2 = TextClassificationResult.create(context2, classification2);

        return result2;
    }
}
