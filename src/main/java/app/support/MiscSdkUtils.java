/*
 * Collects unrelated static helpers. They build ad errors and check a component dependency graph
 * for cycles. They read motion easing curves and integer values from the theme, format strings
 * leniently and map integer codes to PorterDuff modes. They also parse an RSA public key, verify
 * SHA256withRSA signatures and fetch an OpenID key by blocking on a background task for a bounded
 * time.
 */
package app.support;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Base64;
import android.util.TypedValue;
import android.view.InputEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.graphics.PathParser;
import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.material.resources.MaterialAttributes;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MiscSdkUtils {
    public static AdError adErrorForMediation(int code, String message) {
        // The third argument is the AdError domain, which tells callers which ad source reported
        // the error.
        return new AdError(code, message, "com.google.ads.mediation.pangle");
    }

    public static AdError adErrorForPangle(int code, String message) {
        return new AdError(code, message, "com.pangle.ads");
    }

    // Links every component to the ones it depends on and throws if they form a cycle
    public static void sortComponents(ArrayList components) {
        boolean isEmpty;
        // The method works in three passes. It indexes each component under the keys it provides,
        // links the dependency edges, and then repeatedly removes nodes that nothing depends on.
        // Any node left after that sits on or feeds a cycle.
        int size = components.size();
        HashMap providers = new HashMap(size);
        Iterator it = components.iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            ComponentNode node = new ComponentNode(component);
            Iterator qualifiers = component.providedInterfaces.iterator();
            while (qualifiers.hasNext()) {
                Qualified qualified = (Qualified) qualifiers.next();
                // Components with type == 0 are keyed separately from the others, so the two kinds
                // never share a provider set.
                int componentType = component.type;
                isEmpty = componentType == 0;
                // The key's boolean is true for type != 0, so the same interface gets two separate
                // buckets depending on the provider's type.
                DependencyKey key = new DependencyKey(qualified, !isEmpty);
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet());
                }
                Set set = (Set) providers.get(key);
                // Under a type == 0 key a second provider of the same type throws; other keys
                // accept any number.
                if (set.isEmpty() || !isEmpty) {
                    set.add(node);
                } else {
                    // For example, two type 0 components that both provide the same qualified
                    // interface reach this throw.
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", qualified));
                }
            }
        }
        for (Set providerSet : (Collection<Set>) providers.values()) {
            Iterator nodes = providerSet.iterator();
            while (nodes.hasNext()) {
                ComponentNode dependentNode = (ComponentNode) nodes.next();
                Iterator dependencies = dependentNode.component.dependencies.iterator();
                while (dependencies.hasNext()) {
                    Dependency dependency = (Dependency) dependencies.next();
                    // Only dependencies with injection == 0 create edges. A dependency with
                    // type == 2 is looked up among providers keyed as type != 0.
                    if (dependency.injection == 0) {
                        Set dependencyProviders = (Set) providers.get(new DependencyKey(dependency.anInterface, dependency.type == 2));
                        // A dependency with no provider adds no edge and is not reported here.
                        isEmpty = dependencyProviders == null || dependencyProviders.isEmpty();
                        if (!isEmpty) {
                            Iterator providerNodes = dependencyProviders.iterator();
                            while (providerNodes.hasNext()) {
                                ComponentNode providerNode = (ComponentNode) providerNodes.next();
                                // node.dependencies holds the providers a node depends on, and
                                // node.dependents holds its dependents.
                                dependentNode.dependencies.add(providerNode);
                                providerNode.dependents.add(dependentNode);
                            }
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet();
        for (Set providerSet : (Collection<Set>) providers.values()) {
            allNodes.addAll(providerSet);
        }
        HashSet roots = new HashSet();
        Iterator allIterator = allNodes.iterator();
        while (allIterator.hasNext()) {
            ComponentNode candidate = (ComponentNode) allIterator.next();
            // Roots are nodes that no other node depends on, so they can be removed first.
            if (candidate.dependents.isEmpty()) {
                roots.add(candidate);
            }
        }
        int visited = 0;
        // Removing a root deletes its edge from each provider it depends on, and a provider with
        // no dependents left becomes a root in turn. For example, with A depending on B and B on
        // C, A is taken first, then B, then C, so visited ends at 3.
        while (!roots.isEmpty()) {
            ComponentNode root = (ComponentNode) roots.iterator().next();
            roots.remove(root);
            visited++;
            Iterator children = root.dependencies.iterator();
            while (children.hasNext()) {
                ComponentNode child = (ComponentNode) children.next();
                child.dependents.remove(root);
                if (child.dependents.isEmpty()) {
                    roots.add(child);
                }
            }
        }
        // Each removal counts once. When the count reaches the number of components, every node
        // was peeled and there is no cycle.
        if (visited == components.size()) {
            return;
        }
        ArrayList cycle = new ArrayList();
        for (ComponentNode remaining : (HashSet<ComponentNode>) allNodes) {
            // Only nodes left with both a remaining dependent and a remaining dependency are
            // reported in the exception.
            if (!remaining.dependents.isEmpty() && !remaining.dependencies.isEmpty()) {
                cycle.add(remaining.component);
            }
        }
        throw new DependencyCycleException(cycle);
    }

    public abstract Object createAdapter(Continuation continuation);

    public abstract Object handleClick(Uri uri, InputEvent inputEvent, Continuation continuation);

    public abstract Object handleUrl(Uri uri, Continuation continuation);

    public static float parseEasingControlPoint(int index, String[] values) {
        // Float.parseFloat tolerates surrounding spaces, so " 0.4" is accepted, but text that is
        // not a number throws NumberFormatException before the range check.
        float value = Float.parseFloat(values[index]);
        if (value < 0.0f || value > 1.0f) {
            StringBuilder builder = new StringBuilder("Motion easing control point value must be between 0 and 1; instead got: ");
            builder.append(value);
            throw new IllegalArgumentException(builder.toString());
        }
        return value;
    }

    public static final PublicKey parsePublicKey(String publicKeyString) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The newlines and the PEM header and footer lines are stripped, leaving the base64 body.
        // Flag 0 is Base64.DEFAULT, and the decoded bytes are read as an X.509
        // SubjectPublicKeyInfo for an RSA key.
        String withoutNewlines = StringsKt.replace(publicKeyString, "\n", "", false);
        byte[] decode = Base64.decode(StringsKt.replace(StringsKt.replace(withoutNewlines, "-----BEGIN PUBLIC KEY-----", "", false), "-----END PUBLIC KEY-----", "", false), 0);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(pubKeyString, Base64.DEFAULT)");
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decode);
        PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        Intrinsics.checkNotNullExpressionValue(generatePublic, "kf.generatePublic(x509publicKey)");
        return generatePublic;
    }

    public static final String fetchOpenIdKey(String kid) throws InterruptedException, MalformedURLException {
        Intrinsics.checkNotNullParameter(kid, "kid");
        URL url = new URL("https", Intrinsics.stringPlus("www.", FacebookSdk.getFacebookDomain()), "/.well-known/oauth/openid/keys/");
        final ReentrantLock reentrantLock = new ReentrantLock();
        final Condition condition = reentrantLock.newCondition();
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // The fetch runs on the SDK's executor, which receives the lock, the condition and the
        // result holder, so this thread only waits.
        FacebookSdk.getExecutor().execute(new OpenIdKeyFetchTask(url, result, kid, reentrantLock, condition));
        // Waits at most five seconds for the key
        try {
            reentrantLock.lock();
            // await returns when the task signals or after 5000 ms. Its boolean result is ignored,
            // so a timeout and a signal are handled the same way.
            condition.await(5000L, TimeUnit.MILLISECONDS);
            // Returns whatever result.element holds when the wait ends, which may be nothing if the task
            // had not stored a key.
            return (String) result.element;
        } finally {
            reentrantLock.unlock();
        }
    }

    public static boolean isRtl(View view) {
        // Only an explicit RTL layout direction returns true; LTR gives false.
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static boolean matchesFunction(String value, String function) {
        // For example, "path(M0,0 L1,1)" matches "path" because it starts with "path(" and ends
        // with ")".
        return value.startsWith(function.concat("(")) && value.endsWith(")");
    }

    public static String formatTemplate(String template, Object... args) {
        // First, each argument in args is replaced in place by a string: null becomes "null". If
        // toString throws, a warning is logged and the argument becomes "<ClassName@hexhash threw
        // ExceptionClass>". The caller's array is changed.
        int rest = 0;
        Object obj;
        for (int index = 0; index < args.length; index++) {
            if (args[index] == null) {
                obj = "null";
            } else {
                try {
                    obj = args[index].toString();
                } catch (Exception e) {
                    String name = args[index].getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(args[index]));
                    String identity = new StringBuilder(String.valueOf(hexString).length() + name.length() + 1).append(name).append('@').append(hexString).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    obj = identity;
                    String description = String.valueOf(obj);
                    logger.log(level, description.length() != 0 ? "Exception during lenientFormat for ".concat(description) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String exceptionName = e.getClass().getName();
                    obj = "<" + obj + " threw " + exceptionName + ">";
                }
            }
            args[index] = obj;
        }
        // The builder's capacity is a guess of 16 characters per argument plus the template
        // length.
        StringBuilder builder = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < args.length) {
            // Each "%s" takes the next argument in order. For example, "a %s b %s" with [1] gives
            // "a 1 b %s", and "x %s" with [1, 2, 3] gives "x 1 [2, 3]".
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, templateStart, placeholder);
            builder.append(args[argIndex]);
            templateStart = placeholder + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            rest = argIndex + 1;
            while (rest < args.length) {
                builder.append(", ");
                builder.append(args[rest]);
                rest++;
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode mode) {
        // Only the six listed codes map to a mode; any other value, such as 7, returns the
        // supplied mode unchanged.
        if (value == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (value == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (value == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (value) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    public static int resolveThemeInt(Context context, int attribute, int defaultValue) {
        // resolve returns null when the theme lacks the attribute, and that case also falls back
        // to defaultValue.
        TypedValue typedValue = MaterialAttributes.resolve(context, attribute);
        // Only TYPE_INT_DEC counts; a hex or other typed value falls back to defaultValue.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
            return typedValue.data;
        }
        return defaultValue;
    }

    public static TimeInterpolator resolveMotionEasing(Context context, int attribute, Interpolator interpolator) {
        TypedValue typedValue = new TypedValue();
        // If the theme does not define the attribute, the supplied interpolator is returned.
        if (!context.getTheme().resolveAttribute(attribute, typedValue, true)) {
            return interpolator;
        }
        // TypedValue.TYPE_STRING covers both easing functions and resolved resource references.
        if (typedValue.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        String easing = String.valueOf(typedValue.string);
        if (!matchesFunction(easing, "cubic-bezier") && !matchesFunction(easing, "path")) {
            // A string in neither function form is treated as a resource reference, and the
            // interpolator is loaded by its resourceId.
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        if (matchesFunction(easing, "cubic-bezier")) {
            // The 13 characters skipped are "cubic-bezier(" and the last character removed is ")".
            // For example, "cubic-bezier(0.4,0,0.2,1)" leaves "0.4,0,0.2,1", which splits into
            // four points.
            String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
            if (controlPoints.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length);
            }
            // Each of the four points must lie in 0 to 1, or parseEasingControlPoint throws.
            return PathInterpolatorCompat.create(parseEasingControlPoint(0, controlPoints), parseEasingControlPoint(1, controlPoints), parseEasingControlPoint(2, controlPoints), parseEasingControlPoint(3, controlPoints));
        }
        if (matchesFunction(easing, "path")) {
            // The 5 characters skipped are "path(", and the rest up to the closing ")" is parsed
            // as SVG path data.
            return PathInterpolatorCompat.create(PathParser.createPathFromPathData(easing.substring(5, easing.length() - 1)));
        }
        throw new IllegalArgumentException("Invalid motion easing type: ".concat(easing));
    }

    public static final boolean verifySignature(PublicKey publicKey, String signedString, String signature) {
        Intrinsics.checkNotNullParameter(signedString, "data");
        Intrinsics.checkNotNullParameter(signature, "signature");
        try {
            Signature signature2 = Signature.getInstance("SHA256withRSA");
            signature2.initVerify(publicKey);
            // The signed text is hashed as its UTF-8 bytes, so the signer must have used the same
            // encoding.
            byte[] bytes = signedString.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            signature2.update(bytes);
            // Flag 8 is Base64.URL_SAFE, so the signature is expected in the URL-safe alphabet
            // using "-" and "_".
            byte[] decode = Base64.decode(signature, 8);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(signature, Base64.URL_SAFE)");
            return signature2.verify(decode);
        } catch (Exception e) {
            // Any failure returns false instead of throwing, whether it is a bad key, undecodable
            // base64 or an unavailable algorithm.
            return false;
        }
    }
}
