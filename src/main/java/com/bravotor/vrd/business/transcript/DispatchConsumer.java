/*
 * One Consumer class whose accept behaviour is chosen by the kind given at construction, with
 * captured acting as the object that branch casts and updates. The branches turn a speech word
 * into an ExtractorWord appended to a list, check profile properties, route event-stream messages,
 * register field traits, fill interceptor context builders, parse mime-type lines, notify retry
 * conditions, and, by default, parse one line of an AWS profile file. Each kind must be paired
 * with the matching captured type, or the first accept fails with ClassCastException. The
 * profile-line branch keeps its parse state in the captured object across calls, so lines must be
 * fed in file order.
 */
package com.bravotor.vrd.business.transcript;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.u1_2;
import com.bravotor.util.DataUtils;
import com.bravotor.vrd.business.transcript.bean.VoskResult;
import com.bravotor.vrd.entity.extractor.ExtractorWord;

import app.aws.util.ConfigSupplier;
import app.profile.ProfileLineSupplier;
import property.PropertySupplier;
import traits.FieldTrait;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.StringTokenizer;
import java.util.function.Consumer;

import org.slf4j.Logger;

import software.amazon.awssdk.auth.credentials.internal.ProfileCredentialsUtils;
import software.amazon.awssdk.auth.credentials.o_2;
import software.amazon.awssdk.awscore.eventstream.EventStreamAsyncResponseTransformer;
import software.amazon.awssdk.core.SdkField;
import software.amazon.awssdk.core.SdkRequest;
import software.amazon.awssdk.core.SdkResponse;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.core.interceptor.ExecutionAttributes;
import software.amazon.awssdk.core.interceptor.ExecutionInterceptorChain;
import software.amazon.awssdk.core.interceptor.InterceptorContext;
import software.amazon.awssdk.core.interceptor.SdkExecutionAttribute;
import software.amazon.awssdk.core.internal.util.Mimetype;
import software.amazon.awssdk.core.retry.RetryPolicyContext;
import software.amazon.awssdk.core.retry.conditions.RetryCondition;
import software.amazon.awssdk.http.SdkHttpFullResponse;
import software.amazon.awssdk.http.SdkHttpResponse;
import software.amazon.awssdk.profiles.ProfileFile;
import software.amazon.awssdk.profiles.internal.ProfileFileReader;
import software.amazon.awssdk.utils.FunctionalUtils;
import software.amazon.awssdk.utils.Pair;
import software.amazon.awssdk.utils.StringUtils;
import software.amazon.awssdk.utils.Validate;
import software.amazon.eventstream.HeaderValue;
import software.amazon.eventstream.Message;

public final class DispatchConsumer implements Consumer {
    /**
     * Values 0 to 8 have their own case; any other value, negatives included, falls through to the
     * profile-line parser.
     */
    public final int kind;
    /**
     * Its expected runtime type depends on kind, e.g. a List for kind 0 and a RetryPolicyContext
     * for kind 8.
     */
    public final Object captured;

    public DispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 appends one ExtractorWord per accepted word, in call order.
                List list = (List) this.captured;
                VoskResult.WordInfo wordInfo = (VoskResult.WordInfo) obj;
                int unlockCount = TranscriptManagerHelpUtils.mUnlockParagraphCount;
                ExtractorWord extractorWord = new ExtractorWord();
                // Both times go through DataUtils.doubleToLong with no offset added, unlike
                // OffsetWordConsumer.
                extractorWord.startTime = DataUtils.doubleToLong(wordInfo.start);
                extractorWord.endTime = DataUtils.doubleToLong(wordInfo.end);
                extractorWord.content = wordInfo.word;
                extractorWord.type = "pronunciation";
                list.add(extractorWord);
                return;
            case 1:
                ProfileCredentialsUtils profileCredentialsUtils = (ProfileCredentialsUtils) this.captured;
                String property = (String) obj;
                // Kind 1 passes when profileCredentialsUtils.c contains the property name;
                // otherwise Validate.isTrue throws IllegalArgumentException with the property and
                // profileCredentialsUtils.b_3 formatted into the message.
                boolean configured = profileCredentialsUtils.c.containsKey(property);
                Object[] args = new Object[2];
                args[0] = property;
                args[1] = profileCredentialsUtils.b_3;
                Validate.isTrue(configured, "Profile property '%s' was not configured for '%s'.", args);
                return;
            case 2:
                final EventStreamAsyncResponseTransformer eventStreamAsyncResponseTransformer = (EventStreamAsyncResponseTransformer) this.captured;
                Message message = (Message) obj;
                Logger logger = EventStreamAsyncResponseTransformer.s;
                try {
                    // Kind 2 dispatches on the ":message-type" header: "event" messages are
                    // delivered, "error" or "exception" ones become a Throwable, and any other
                    // type is dropped without effect.
                    if (!"event".equals(((HeaderValue) message.getHeaders().get(":message-type")).getString())) {
                        if ("error".equals(((HeaderValue) message.getHeaders().get(":message-type")).getString()) || "exception".equals(((HeaderValue) message.getHeaders().get(":message-type")).getString())) {
                            SdkHttpFullResponse errorResponse = eventStreamAsyncResponseTransformer.b(message, true);
                            // The error response is handled with the service name attached, and
                            // the resulting Throwable is passed on through runAndLogError, so an
                            // exception thrown while reporting it is logged instead of
                            // propagating.
                            final Throwable error = (Throwable) eventStreamAsyncResponseTransformer.d.handle(errorResponse, new ExecutionAttributes().putAttribute(SdkExecutionAttribute.SERVICE_NAME, eventStreamAsyncResponseTransformer.o));
                            FunctionalUtils.runAndLogError(EventStreamAsyncResponseTransformer.s, "Error thrown from exceptionOccurred, ignoring.", new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(eventStreamAsyncResponseTransformer, error));
                        }
                    } else {
                        String eventType = ((HeaderValue) message.getHeaders().get(":event-type")).getString();
                        // "initial-response" goes to responseReceived; every other event type is
                        // converted and added to eventStreamAsyncResponseTransformer.k.
                        if (eventType.equals("initial-response")) {
                            eventStreamAsyncResponseTransformer.a.responseReceived(eventStreamAsyncResponseTransformer.b.handle(eventStreamAsyncResponseTransformer.b(message, false), EventStreamAsyncResponseTransformer.u));
                        } else {
                            eventStreamAsyncResponseTransformer.k.add(eventStreamAsyncResponseTransformer.c.handle(eventStreamAsyncResponseTransformer.b(message, false), EventStreamAsyncResponseTransformer.u));
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Any failure here, including a missing header that yields a
                    // NullPointerException, surfaces as SdkClientException with the original as
                    // cause.
                    throw SdkClientException.builder().cause(e).build();
                }
            case 3:
                SdkField.Builder builder = (SdkField.Builder) this.captured;
                FieldTrait trait = (FieldTrait) obj;
                // Kind 3 keys traits by their runtime class, so a second trait of the same class
                // replaces the first.
                FieldTrait previous = (FieldTrait) builder.f.put(trait.getClass(), trait);
                return;
            case 4:
                SdkRequest sdkRequest = (SdkRequest) this.captured;
                InterceptorContext.Builder contextBuilder = (InterceptorContext.Builder) obj;
                software.amazon.awssdk.utils.Logger chainLogger = ExecutionInterceptorChain.b;
                // Kinds 4, 5 and 6 copy the captured request, response or HTTP response into the
                // InterceptorContext.Builder passed in.
                contextBuilder.request(sdkRequest);
                return;
            case 5:
                SdkResponse sdkResponse = (SdkResponse) this.captured;
                ((InterceptorContext.Builder) obj).response(sdkResponse);
                return;
            case 6:
                // The pair's right side must be an SdkHttpFullResponse; an absent content Optional
                // sets the response body to null.
                Pair pair = (Pair) this.captured;
                ((InterceptorContext.Builder) obj).httpResponse((SdkHttpResponse) pair.right()).responseBody((InputStream) ((SdkHttpFullResponse) pair.right()).content().orElse(null));
                return;
            case 7:
                Mimetype mimetype = (Mimetype) this.captured;
                String mappingLine = (String) obj;
                String xml = Mimetype.MIMETYPE_XML;
                // Kind 7 splits a trimmed line on spaces and tabs, e.g. "text/plain txt text" maps
                // both "txt" and "text" (lowercased) to "text/plain"; a later line for the same
                // extension overwrites it.
                String trimmed = mappingLine.trim();
                StringTokenizer stringTokenizer = new StringTokenizer(trimmed, " \t");
                // A line with a single token or none adds nothing.
                if (stringTokenizer.countTokens() > 1) {
                    String mimeType = stringTokenizer.nextToken();
                    while (stringTokenizer.hasMoreTokens()) {
                        String extension = stringTokenizer.nextToken();
                        mimetype.a.put(StringUtils.lowerCase(extension), mimeType);
                    }
                    return;
                }
                return;
            case 8:
                // Kind 8 notifies the RetryCondition given as argument that the request in the
                // captured context will not be retried.
                RetryPolicyContext retryPolicyContext = (RetryPolicyContext) this.captured;
                ((RetryCondition) obj).requestWillNotBeRetried(retryPolicyContext);
                return;
            default:
                ProfileFileReader.a_2 state = (ProfileFileReader.a_2) this.captured;
                String line = (String) obj;
                software.amazon.awssdk.utils.Logger readerLogger = ProfileFileReader.a;
                // Incremented before the skip check, so blank and comment lines still count toward
                // the number quoted in the error messages below.
                state.b++;
                // blank lines and whole-line comments are skipped
                if (ProfileFileReader.b.matcher(line).matches() || line.startsWith("#") || line.startsWith(";")) {
                    return;
                }
                boolean isProfileDefinition = line.startsWith("[");
                Map<String, Map<String, String>> profiles = state.i;
                if (isProfileDefinition) {
                    String definition = StringUtils.trim(ProfileFileReader.b(line, "#", ";"));
                    // A header not ending in "]" throws IllegalArgumentException quoting the
                    // current count; otherwise the brackets are removed and the inner text
                    // trimmed, e.g. "[ profile dev ]" gives "profile dev".
                    Validate.isTrue(definition.endsWith("]"), "Profile definition must end with ']' on line " + state.b);
                    String profileName = StringUtils.trim(definition.substring(1, definition.length() - 1));
                    // The prefix may be followed by either a space or a tab.
                    boolean hasProfilePrefix = profileName.startsWith("profile ") || profileName.startsWith("profile\t");
                    Optional<String> profile = Optional.empty();
                    ProfileFile.Type type = ProfileFile.Type.CONFIGURATION;
                    ProfileFile.Type fileType = state.a;
                    boolean nameAccepted = true;
                    // Configuration files accept "profile X" as X and a bare "default", and warn
                    // about and reject any other unprefixed name; credentials files keep the name
                    // as written, and any other file type throws IllegalStateException.
                    if (fileType == type) {
                        if (hasProfilePrefix) {
                            // substring(7) drops "profile" and one separator, then trim removes
                            // any extra, e.g. "profile  dev" gives "dev".
                            profileName = StringUtils.trim(profileName.substring(7));
                        } else if (profileName.equals("default")) {
                            profileName = "default";
                        } else {
                            readerLogger.warn(new ProfileLineSupplier(profileName, state));
                            nameAccepted = false;
                        }
                    } else if (fileType != ProfileFile.Type.CREDENTIALS) {
                        throw new IllegalStateException("Unknown profile file type: " + fileType);
                    }
                    if (nameAccepted) {
                        String trimmedName = StringUtils.trim(profileName);
                        // A name that fails to match ProfileFileReader.c is warned about and
                        // rejected.
                        if (!ProfileFileReader.c.matcher(trimmedName).matches()) {
                            readerLogger.warn(new o_2(1, profileName, state));
                        } else {
                            boolean equals = trimmedName.equals("default");
                            boolean containsKey = profiles.containsKey(trimmedName);
                            // Resolves two default sections in a configuration file: a bare
                            // "[default]" after "[profile default]" is rejected, while "[profile
                            // default]" after a bare one removes the earlier entry so the prefixed
                            // one wins.
                            if (fileType == type && equals && containsKey) {
                                if (!hasProfilePrefix && state.h) {
                                    readerLogger.warn(new u1_2(state, 7));
                                    nameAccepted = false;
                                } else if (hasProfilePrefix && !state.h) {
                                    readerLogger.warn(new ConfigSupplier(state, 5));
                                    profiles.remove("default");
                                }
                            }
                            if (nameAccepted) {
                                if (equals && hasProfilePrefix) {
                                    state.h = true;
                                }
                                profile = Optional.of(trimmedName);
                            }
                        }
                    }
                    // A rejected header sets state.e so its property lines are skipped below. An
                    // accepted one becomes state.c, resets state.d, state.e and state.f, and gets
                    // a map through computeIfAbsent only when absent, so a repeated section adds
                    // to the existing map.
                    if (!profile.isPresent()) {
                        state.e = true;
                    } else {
                        state.c = profile.get();
                        state.d = null;
                        state.e = false;
                        state.f = false;
                        profiles.computeIfAbsent(profile.get(), new software.amazon.awssdk.awscore.client.handler.a_2(8));
                    }
                } else {
                    // A line starting with a space or tab continues the current property's value.
                    boolean isContinuation = line.startsWith(" ") || line.startsWith("\t");
                    if (isContinuation) {
                        // Continuations are ignored under a rejected profile or after a property
                        // line that failed to parse; otherwise both a current profile and a
                        // current property are required, or Validate throws.
                        if (!state.e && !state.f) {
                            Validate.isTrue((state.c == null || state.d == null) ? false : true, "Expected a profile or property definition on line " + state.b);
                            String continuation = StringUtils.trim(line);
                            Map<String, String> properties = profiles.get(state.c);
                            String joined = androidx.concurrent.futures.b.e(properties.get(state.d), "\n", continuation);
                            // state.g is set below when the property's first value was empty; in
                            // that case each continuation is also passed to ProfileFileReader.a.
                            if (state.g) {
                                ProfileFileReader.a(continuation, state);
                            }
                            properties.put(state.d, joined);
                        }
                    } else if (!state.e) {
                        // A property line before any accepted profile header throws, quoting the
                        // line count.
                        Validate.isTrue(state.c != null, "Expected a profile definition on line " + state.b);
                        Optional propertyDefinition = ProfileFileReader.a(StringUtils.trim(ProfileFileReader.b(line, " #", " ;", "\t#", "\t;")), state);
                        // A line that does not parse as a property sets state.f, so its
                        // continuation lines are dropped instead of being attached to the previous
                        // property.
                        if (!propertyDefinition.isPresent()) {
                            state.f = true;
                        } else {
                            Pair propertyPair = (Pair) propertyDefinition.get();
                            // A repeated key in one profile is warned about, and the later value
                            // overwrites the earlier.
                            if (((Map) profiles.get(state.c)).containsKey(propertyPair.left())) {
                                readerLogger.warn(new PropertySupplier(1, propertyPair, state));
                            }
                            state.d = (String) propertyPair.left();
                            state.f = false;
                            state.g = ((String) propertyPair.right()).equals("");
                            ((Map) profiles.get(state.c)).put(propertyPair.left(), propertyPair.right());
                        }
                    }
                }
                return;
        }
    }
}
