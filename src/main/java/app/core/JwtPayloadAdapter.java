/*
 * Reads a JWT payload from a JSON stream into a JwtPayload. When there is no claims reader,
 * reading goes to a delegate adapter that is built on first use. Otherwise the input is parsed as
 * a tree and the standard claims are pulled from the top-level object. Every member is also kept
 * as a JsonClaim.
 */
package app.core;

import com.auth0.android.jwt.DecodeException;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JwtPayloadAdapter extends JsonTypeAdapter {
    public final TimestampParser claimsReader;
    public final AdapterFactory adapterFactory;
    public final TypeToken typeToken;
    public final NullSafeFlag nullSafe;
    public JsonTypeAdapter delegateAdapter;

    public JwtPayloadAdapter(TimestampParser claimsReader, AdapterFactory adapterFactory, TypeToken typeToken, NullSafeFlag nullSafe) {
        this.claimsReader = claimsReader;
        this.adapterFactory = adapterFactory;
        this.typeToken = typeToken;
        this.nullSafe = nullSafe;
    }

    @Override
    public final Object read(JsonTokenReader reader) {
        TimestampParser claimsReader = this.claimsReader;
        TypeToken typeToken = this.typeToken;
        // Without a claims reader, no JWT-specific parsing happens at all.
        if (claimsReader == null) {
            JsonTypeAdapter adapter = delegateAdapter;
            // The delegate is created from the factory on the first read and cached for later
            // reads.
            if (adapter == null) {
                adapter = adapterFactory.create(nullSafe, typeToken);
                delegateAdapter = adapter;
            }
            return adapter.read(reader);
        }
        boolean isEmpty = true;
        JsonNode jsonElement;
        try {
            // peek succeeds on any non-empty input, and the flag is cleared only after it does. An
            // EOFException from peek therefore means the document was empty.
            reader.peek();
            isEmpty = false;
            jsonElement = JsonAdapterImpl.parse(reader);
        } catch (EOFException e) {
            // An empty document reads as JSON null; running out of input later is an error.
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            jsonElement = JsonNullValue.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // A JSON null payload, including an empty document, reads as null rather than failing.
        if (jsonElement instanceof JsonNullValue) {
            return null;
        }
        typeToken.getType();
        // Any payload that is not an object, such as an array, string or number, is rejected with
        // DecodeException.
        if (!(jsonElement instanceof JsonObjectNode)) {
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }
        JsonObjectNode jsonObject = (JsonObjectNode) jsonElement;
        String str = null;
        Map value = jsonObject.members;
        // iss and sub are read only when their keys are present; otherwise they stay null.
        String issuer = !value.containsKey("iss") ? null : ((JsonNode) value.get("iss")).asString();
        if (value.containsKey("sub")) str = ((JsonNode) value.get("sub")).asString();

        // exp and iat go into the payload as dates; nbf is read but not kept.
        Date expiresAt = TimestampParser.parseDate(jsonObject, "exp");
        TimestampParser.parseDate(jsonObject, "nbf");
        Date issuedAt = TimestampParser.parseDate(jsonObject, "iat");
        if (value.containsKey("jti")) {
            ((JsonNode) value.get("jti")).asString();
        }

        List<String> audience = Collections.emptyList();
        if (value.containsKey("aud")) {
            JsonNode audNode = (JsonNode) value.get("aud");
            audNode.getClass();
            List<String> audienceList;
            // aud may be an array, in which case each element becomes one string, or a single
            // value wrapped in a one-element list. For example, "aud":"x" gives ["x"].
            if (audNode instanceof JsonArrayNode) {
                if (!(audNode instanceof JsonArrayNode)) {
                    throw new IllegalStateException("Not a JSON Array: " + audNode);
                }
                JsonArrayNode array = (JsonArrayNode) audNode;
                audienceList = new ArrayList(array.values.size());
                for (int i = 0; i < array.values.size(); i++) {
                    audienceList.add(((JsonNode) array.values.get(i)).asString());
                }
            } else {
                List<String> list = Collections.singletonList(audNode.asString());
                audienceList = list;
            }
        }
        // Every top-level member, including the standard ones read above, is copied into the
        // claims map under its own key.
        Map claims = new HashMap();
        Iterator iterator = value.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            claims.put(entry.getKey(), new JsonClaim((JsonNode) entry.getValue()));
        }
        return new JwtPayload(issuer, str, expiresAt, issuedAt, claims);
    }
}
