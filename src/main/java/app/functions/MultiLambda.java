/*
 * MultiLambda runs one of many unrelated one-argument callbacks over a single captured receiver,
 * chosen by an integer kind. invoke(Object) switches on kind. Some kinds run their body inline and
 * return a value such as a Boolean, String, Throwable or observer. Others hand off to a helper:
 * invoke(Throwable), buildDescriptor, describeElement, onSaveConfirmed or handleAction. Each
 * helper switches on kind again and sends every kind it does not list to its default branch, so
 * kinds 13, 16, 22, 26 and 27 reach those defaults. The receiver is cast to whatever type the
 * chosen branch expects, so a target that does not fit its kind throws ClassCastException on the
 * first call.
 */
package app.functions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import com.brivodex.waterreminder.watertracker.feature.tips.TipsActivity;
import com.brivodex.waterreminder.watertracker.no_internet.NoInternetActivity;
import com.google.android.gms.tasks.CancellationTokenSource;

import androidx.core.view.ViewCompat;
import androidx.datastore.core.Final;
import androidx.navigation.NavBackStackEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import alarm.AlarmAdapter;
import app.drink.db.TodayDrink;
import app.dialogs.EditDrinkRecordSheet;
import app.dialogs.PermissionDialog;
import app.history.HistoryAdapter;
import app.onboarding.BedtimeFragment;
import app.onboarding.SetNameFragment;
import app.onboarding.WakeUpFragment;
import prefs.AppPreferences;
import app.templates.TemplateAdapter;
import app.ui2.BaseActivity;
import repeatalarm.IntroAdapter;

// One lambda class shared by many call sites; "kind" selects which body runs.
public final class MultiLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction. It picks the branch in invoke(Object) and again inside whichever
     * helper that branch calls.
     */
    public final int kind;
    /**
     * Captured receiver shared by every branch. Its runtime type must match the cast done by the
     * branch that this object's kind selects.
     */
    public final Object target;

    public MultiLambda(Object target, int kind) {
        // Arity 1 marks this as a Function1 lambda.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Serves kinds 24 and 26. Both branches give "elementName: serialName". For example, an
     * element "id" whose descriptor's serial name is "kotlin.Int" gives "id: kotlin.Int".
     */
    public final String describeElement(int index) {
        Object obj = this.target;
        switch (this.kind) {
            case 24:
                SerialDescriptor descriptor = (SerialDescriptor) obj;
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            default:
                SerialDescriptor classElements = (SerialDescriptor) obj;
                return classElements.getElementName(index) + ": " + classElements.getElementDescriptor(index).getSerialName();
        }
    }

    /**
     * Completion handler body for kinds 0, 4, 21 and 22. A null throwable means the job finished
     * normally.
     */
    public final void invoke(Throwable e) {
        switch (this.kind) {
            case 0:
                // Kind 0 publishes a non-null error as a Final state before the file's path is
                // released, so the error is already recorded once the path is gone.
                if (e != null) {
                    ((FileStoreHolder) this.target).errors.setValue(new Final(e));
                }
                Object lock = FileStoreHolder.activeFilesLock;
                FileStoreHolder holder = (FileStoreHolder) this.target;
                // activeFiles holds the file's absolute path and changed here only under LOCK.
                // After this the path no longer maps to this holder.
                synchronized (lock) {
                    FileStoreHolder.activeFiles.remove(holder.file().getAbsolutePath());
                }
                return;
            // Kind 4 mirrors the job's outcome onto the future. On a normal finish the future must
            // already be done or IllegalArgumentException is thrown. A cancellation cancels the
            // future with interruption, and any other failure becomes the future's exception.
            case 4:
                Object futureHolder = this.target;
                if (e == null) {
                    if (!((JobFuture) futureHolder).future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    return;
                } else if (e instanceof CancellationException) {
                    ((JobFuture) futureHolder).future.cancel(true);
                    return;
                } else {
                    androidx.work.impl.utils.futures.SettableFuture future = ((JobFuture) futureHolder).future;
                    Throwable cause = e.getCause();
                    // Unwraps one level: a wrapper exception whose cause is an IOException sets
                    // the IOException, and an exception with no cause is set as is.
                    future.setException(cause != null ? cause : e);
                    return;
                }
            // Kind 21 disposes the handle whether the job failed or not.
            case 21:
                ((kotlinx.coroutines.DisposableHandle) this.target).dispose();
                return;
            // Kind 22 lands here and cancels the token source, ignoring the throwable.
            default:
                ((CancellationTokenSource) this.target).cancel();
                return;
        }
    }

    /**
     * Fills a descriptor builder for kinds 23, 25 and 27. Kind 27 is the default branch.
     */
    public final void buildDescriptor(ClassSerialDescriptorBuilder builder) {
        Object obj = this.target;
        switch (this.kind) {
            case 23:
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Kind 23 describes a polymorphic value as a required "type" String element and a
                // required "value" element, both with no element annotations.
                builder.element("type", BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                kotlinx.serialization.PolymorphicSerializer holder = (kotlinx.serialization.PolymorphicSerializer) obj;
                // The value descriptor is contextual and built with no elements. Its name comes
                // from the base class, so a base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                builder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + holder.getBaseClass().getSimpleName() + '>', SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                // The serializer keeps its annotations private; its own descriptor carries them.
                List annotations = holder.getDescriptor().getAnnotations();
                // A null annotation list throws NullPointerException here, before the builder is
                // changed.
                Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                builder.setAnnotations(annotations);
                return;
            // Kind 25 adds no elements and copies only the serializer descriptor's annotations.
            case 25:
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                List serializerAnnotations = ((KSerializer) obj).getDescriptor().getAnnotations();
                Intrinsics.checkNotNullParameter(serializerAnnotations, "<set-?>");
                builder.setAnnotations(serializerAnnotations);
                return;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                // The triple serializer keeps its parts private; its descriptor's elements are theirs.
                SerialDescriptor tripleSerializer = ((KSerializer) obj).getDescriptor();
                // Reads element indices 0, 1 and 2, so the descriptor must have at least three
                // elements. Their order fixes which part becomes first, second and third.
                builder.element("first", tripleSerializer.getElementDescriptor(0), CollectionsKt.emptyList(), false);
                builder.element("second", tripleSerializer.getElementDescriptor(1), CollectionsKt.emptyList(), false);
                builder.element("third", tripleSerializer.getElementDescriptor(2), CollectionsKt.emptyList(), false);
                return;
        }
    }

    /**
     * Handles kinds 11, 12 and 13 (13 is the default branch). A null flag throws
     * NullPointerException, false saves nothing, and true writes one string preference. apply
     * updates memory at once and writes to disk in the background.
     */
    public final void onSaveConfirmed(Boolean it) {
        Object obj = this.target;
        switch (this.kind) {
            case 11:
                Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    BedtimeFragment bedtimeFragment = (BedtimeFragment) obj;
                    AppPreferences value = (AppPreferences) bedtimeFragment.prefsLazy.getValue();
                    // Joins the three parts with colons. For example, hour 10, minute 30 and amPm
                    // "PM" give "10:30:PM".
                    String s_sleep_time = bedtimeFragment.hour + ":" + bedtimeFragment.minute + ":" + bedtimeFragment.amPm;
                    SharedPreferences.Editor editor = value.editor;
                    editor.putString("bed_time", s_sleep_time);
                    editor.apply();
                    return;
                }
                return;
            case 12:
                Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    SetNameFragment setNameFragment = (SetNameFragment) obj;
                    AppPreferences value = (AppPreferences) setNameFragment.prefsLazy.getValue();
                    // Stores the field's current text unchanged, so an empty field saves an empty
                    // name.
                    String s_name = setNameFragment.getBinding().nameInput.getText().toString();
                    SharedPreferences.Editor editor = value.editor;
                    editor.putString("set_name", s_name);
                    editor.apply();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    WakeUpFragment wakeUpFragment = (WakeUpFragment) obj;
                    AppPreferences value = (AppPreferences) wakeUpFragment.prefsLazy.getValue();
                    // Uses the same colon-joined layout as the bed time, under the "wake_up" key.
                    String s_wakeup_time = wakeUpFragment.selectedHour + ":" + wakeUpFragment.selectedMinute + ":" + wakeUpFragment.selectedPeriod;
                    SharedPreferences.Editor editor = value.editor;
                    editor.putString("wake_up", s_wakeup_time);
                    editor.apply();
                    return;
                }
                return;
        }
    }

    /**
     * Button and click actions for kinds 7, 8, 9, 10, 14, 15 and 16 (16 is the default branch).
     */
    public final void handleAction() {
        Object obj = this.target;
        switch (this.kind) {
            case 7:
                EditDrinkRecordSheet editDrinkRecordSheet = (EditDrinkRecordSheet) obj;
                int cupIndex = editDrinkRecordSheet.selectedCupIndex;
                // The cup index picks a share of the stored amount, with integer division. With
                // amountWater 250: index 0 gives 62, 1 gives 125, 2 gives 187 and 3 gives 250. Any
                // other index writes nothing, but onSave and dismiss still run.
                if (cupIndex != 0) {
                    if (cupIndex != 1) {
                        if (cupIndex != 2) {
                            if (cupIndex == 3) {
                                TodayDrink idSource = editDrinkRecordSheet.todayDrink;
                                // todayDrink must be non-null; checkNotNull throws before anything is
                                // saved, so onSave and dismiss are skipped too.
                                Intrinsics.checkNotNull(idSource);
                                int drinkId = idSource.drinkId;
                                TodayDrink amountSource = editDrinkRecordSheet.todayDrink;
                                Intrinsics.checkNotNull(amountSource);
                                int amount = amountSource.amountWater;
                                TodayDrink dateSource = editDrinkRecordSheet.todayDrink;
                                Intrinsics.checkNotNull(dateSource);
                                String dateTime = dateSource.dateTime;
                                TodayDrink typeSource = editDrinkRecordSheet.todayDrink;
                                Intrinsics.checkNotNull(typeSource);
                                String type = typeSource.type;
                                TodayDrink unitSource = editDrinkRecordSheet.todayDrink;
                                Intrinsics.checkNotNull(unitSource);
                                String unit = unitSource.unit;
                                TodayDrink targetSource = editDrinkRecordSheet.todayDrink;
                                Intrinsics.checkNotNull(targetSource);
                                int dailyTarget = targetSource.dailyTarget;
                                // The replacement record keeps the original's id, date, type, unit
                                // and daily target and changes only the amount.
                                DatabaseHelper.updateDrink(new TodayDrink(dateTime, drinkId, amount, dailyTarget, type, unit));
                            }
                        } else {
                            TodayDrink idSource = editDrinkRecordSheet.todayDrink;
                            Intrinsics.checkNotNull(idSource);
                            int drinkId = idSource.drinkId;
                            TodayDrink amountSource = editDrinkRecordSheet.todayDrink;
                            Intrinsics.checkNotNull(amountSource);
                            // Multiplying before dividing keeps the fraction: 250 * 3 = 750, and
                            // 750 / 4 = 187. Dividing first would give 250 / 4 * 3 = 186.
                            int amount = (amountSource.amountWater * 3) / 4;
                            TodayDrink dateSource = editDrinkRecordSheet.todayDrink;
                            Intrinsics.checkNotNull(dateSource);
                            String dateTime = dateSource.dateTime;
                            TodayDrink typeSource = editDrinkRecordSheet.todayDrink;
                            Intrinsics.checkNotNull(typeSource);
                            String type = typeSource.type;
                            TodayDrink unitSource = editDrinkRecordSheet.todayDrink;
                            Intrinsics.checkNotNull(unitSource);
                            String unit = unitSource.unit;
                            TodayDrink targetSource = editDrinkRecordSheet.todayDrink;
                            Intrinsics.checkNotNull(targetSource);
                            int dailyTarget = targetSource.dailyTarget;
                            DatabaseHelper.updateDrink(new TodayDrink(dateTime, drinkId, amount, dailyTarget, type, unit));
                        }
                    } else {
                        TodayDrink idSource = editDrinkRecordSheet.todayDrink;
                        Intrinsics.checkNotNull(idSource);
                        int drinkId = idSource.drinkId;
                        TodayDrink amountSource = editDrinkRecordSheet.todayDrink;
                        Intrinsics.checkNotNull(amountSource);
                        int amount = amountSource.amountWater / 2;
                        TodayDrink dateSource = editDrinkRecordSheet.todayDrink;
                        Intrinsics.checkNotNull(dateSource);
                        String dateTime = dateSource.dateTime;
                        TodayDrink typeSource = editDrinkRecordSheet.todayDrink;
                        Intrinsics.checkNotNull(typeSource);
                        String type = typeSource.type;
                        TodayDrink unitSource = editDrinkRecordSheet.todayDrink;
                        Intrinsics.checkNotNull(unitSource);
                        String unit = unitSource.unit;
                        TodayDrink targetSource = editDrinkRecordSheet.todayDrink;
                        Intrinsics.checkNotNull(targetSource);
                        int dailyTarget = targetSource.dailyTarget;
                        DatabaseHelper.updateDrink(new TodayDrink(dateTime, drinkId, amount, dailyTarget, type, unit));
                    }
                } else {
                    TodayDrink idSource = editDrinkRecordSheet.todayDrink;
                    Intrinsics.checkNotNull(idSource);
                    int drinkId = idSource.drinkId;
                    TodayDrink amountSource = editDrinkRecordSheet.todayDrink;
                    Intrinsics.checkNotNull(amountSource);
                    int amount = amountSource.amountWater / 4;
                    TodayDrink dateSource = editDrinkRecordSheet.todayDrink;
                    Intrinsics.checkNotNull(dateSource);
                    String dateTime = dateSource.dateTime;
                    TodayDrink typeSource = editDrinkRecordSheet.todayDrink;
                    Intrinsics.checkNotNull(typeSource);
                    String type = typeSource.type;
                    TodayDrink unitSource = editDrinkRecordSheet.todayDrink;
                    Intrinsics.checkNotNull(unitSource);
                    String unit = unitSource.unit;
                    TodayDrink targetSource = editDrinkRecordSheet.todayDrink;
                    Intrinsics.checkNotNull(targetSource);
                    int dailyTarget = targetSource.dailyTarget;
                    DatabaseHelper.updateDrink(new TodayDrink(dateTime, drinkId, amount, dailyTarget, type, unit));
                }
                // onSave is optional. It runs after the database write and before the sheet
                // closes.
                Function0 onSave = editDrinkRecordSheet.onSave;
                if (onSave != null) {
                    onSave.invoke();
                }
                editDrinkRecordSheet.dismiss();
                return;
            case 8:
                PermissionDialog permissionDialog = (PermissionDialog) obj;
                Context activity = permissionDialog.getActivity();
                // getActivity is null when the dialog is not attached. Then no settings screen
                // opens and the dialog stays open.
                if (activity != null) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A "package:" URI with this app's package name opens this app's details page
                    // in the system settings.
                    intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
                    permissionDialog.permissionLauncher.launch(intent);
                    permissionDialog.dismiss();
                }
                return;
            // Kinds 9, 10, 14 and 15 forward to a callback stored on their adapter and pass no
            // arguments.
            case 9:
                ((TemplateAdapter) obj).onAddClick.invoke();
                return;
            case 10:
                ((HistoryAdapter) obj).listener.invoke();
                return;
            case 14:
                ((Function0) ((IntroAdapter) obj).introListener).invoke();
                return;
            case 15:
                ((AlarmAdapter) obj).callback.invoke();
                return;
            // Kind 16 closes the tips screen.
            default:
                ((TipsActivity) obj).finish();
                return;
        }
    }

    /**
     * Entry point for every kind. Bodies that only cause side effects return Unit, and the other
     * kinds return their computed value.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                invoke((Throwable) obj);
                return unit;
            case 1:
                // The entry's key is ignored; true when the entry's view's transition name is one of
                // the receiver's names.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                Iterable names = (Collection) receiver;
                View view = (View) entry.getValue();
                // A view with no transition name gives null, which matches only if the receiver's
                // names include null.
                return Boolean.valueOf(CollectionsKt.contains(names, ViewCompat.getTransitionName(view)));
            case 2:
                // Kind 2 gathers every argument of the query entries and removes the path
                // arguments, leaving the query-only ones. It removes those from fragmentArgs and
                // returns true when the key is not in what remains. Example: fragmentArgs [a,b,c],
                // query arguments [b,c] and pathArgs [c] leave query-only [b] and remaining [a,c].
                // Key "b" then gives true and "a" gives false.
                String childId = (String) obj;
                Intrinsics.checkNotNullParameter(childId, "key");
                navigation.NavState navState = (navigation.NavState) receiver;
                List pathArgs = navState.pathArgs;
                Iterable iterable = (Iterable) ((Map) navState.queryArgs.getValue()).values();
                ArrayList arrayList = new ArrayList();
                Iterator<navigation.NavEntry> it = iterable.iterator();
                while (it.hasNext()) {
                    CollectionsKt.addAll(arrayList, it.next().arguments);
                }
                List minus = CollectionsKt.minus(arrayList, (Iterable) pathArgs);
                return Boolean.valueOf(!CollectionsKt.minus((Iterable) ((List) navState.fragmentArgs.getValue()), (Iterable) minus).contains(childId));
            case 3:
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(backStackEntry, "entry");
                app.fragments.FragmentHolder owner = (app.fragments.FragmentHolder) receiver;
                // Kind 3 returns a new observer for each back-stack entry, bound to the receiver
                // as owner.
                return new viewsupport.EntryObserver(1, owner, backStackEntry);
            case 4:
                invoke((Throwable) obj);
                return unit;
            case 5:
                // Kind 5 with false opens NoInternetActivity. CLEAR_TOP with SINGLE_TOP reuses an
                // existing instance instead of stacking a second one.
                if (!((Boolean) obj).booleanValue()) {
                    BaseActivity baseActivity = (BaseActivity) receiver;
                    baseActivity.getClass();
                    Intent intent = new Intent(baseActivity, NoInternetActivity.class);
                    // The extras are empty, so the opened screen has no SCREEN value. A later true
                    // then takes the finish path below.
                    intent.putExtras(new Bundle());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    baseActivity.startActivity(intent);
                } else {
                    // With true, only a NoInternetActivity receiver reacts. For any other
                    // activity, nothing happens.
                    BaseActivity activity = (BaseActivity) receiver;
                    boolean isNoInternet = activity instanceof NoInternetActivity;
                    if (isNoInternet) {
                        Intent current = ((NoInternetActivity) activity).getIntent();
                        BaseBundle extras;
                        String screen;
                        if (current != null && (extras = current.getExtras()) != null) {
                            screen = extras.getString("SCREEN");
                        } else {
                            screen = null;
                        }
                        // A missing intent, missing extras or any SCREEN other than
                        // SPLASH_ACTIVITY closes the screen and returns to the one beneath it.
                        if (!Intrinsics.areEqual(screen, "SPLASH_ACTIVITY")) {
                            activity.finish();
                            return unit;
                        }
                    }
                    // Reached for a NoInternetActivity only when SCREEN is SPLASH_ACTIVITY,
                    // because every other value returned above.
                    if (isNoInternet) {
                        Intent current = ((NoInternetActivity) activity).getIntent();
                        String screen = null;
                        if (current != null) {
                            BaseBundle extras = current.getExtras();
                            if (extras != null) {
                                screen = extras.getString("SCREEN");
                            }
                        }
                        if (Intrinsics.areEqual(screen, "SPLASH_ACTIVITY")) {
                            Intent splashIntent = new Intent(activity, SplashActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the task, so the splash screen
                            // becomes its only activity and back cannot return to the no-internet
                            // screen.
                            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(splashIntent);
                        }
                    }
                }
                return unit;
            // Kinds 7 through 16 pass the click or flag to the matching helper.
            case 7:
                handleAction();
                return unit;
            case 8:
                handleAction();
                return unit;
            case 9:
                handleAction();
                return unit;
            case 10:
                handleAction();
                return unit;
            case 11:
                onSaveConfirmed((Boolean) obj);
                return unit;
            case 12:
                onSaveConfirmed((Boolean) obj);
                return unit;
            case 13:
                onSaveConfirmed((Boolean) obj);
                return unit;
            case 14:
                handleAction();
                return unit;
            case 15:
                handleAction();
                return unit;
            case 16:
                handleAction();
                return unit;
            case 17:
                // Kind 17 renders one element of a collection's string form. The collection itself
                // is shown as "(this Collection)", so a collection that contains itself does not
                // recurse forever.
                return obj == ((kotlin.collections.AbstractCollection) receiver) ? "(this Collection)" : String.valueOf(obj);
            case 18:
                // Kind 18 only rejects a null argument.
                Intrinsics.checkNotNullParameter(obj, "it");
                return unit;
            case 19:
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                // Kind 19 takes the substring over an inclusive range. For example, "hello" with
                // 1..3 gives "ell".
                return StringsKt.substring((CharSequence) receiver, range);
            case 20:
                // Kind 20 maps an error through the receiver and keeps the result only if its
                // message equals the original's message or the original's toString(). For
                // IOException("disk full"), a mapped message of "disk full" or
                // "java.io.IOException: disk full" is kept, and anything else gives null.
                Throwable error = (Throwable) obj;
                Function1 transform = (Function1) receiver;
                Object result;
                try {
                    Throwable mapped = (Throwable) transform.invoke(error);
                    result = mapped;
                    if (!Intrinsics.areEqual(error.getMessage(), mapped.getMessage()) && !Intrinsics.areEqual(mapped.getMessage(), error.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    // Any throw inside the transform, including a NullPointerException from a null
                    // result, becomes a failure, and the failure is returned as null.
                    result = ResultKt.createFailure(failure);
                }
                return result instanceof kotlin.Result.Failure ? null : result;
            case 21:
                invoke((Throwable) obj);
                return unit;
            case 22:
                invoke((Throwable) obj);
                return unit;
            case 23:
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            case 24:
                return describeElement(((Number) obj).intValue());
            case 25:
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            case 26:
                return describeElement(((Number) obj).intValue());
            case 27:
                buildDescriptor((ClassSerialDescriptorBuilder) obj);
                return unit;
            // Kind 6 and any other unlisted kind land here. The node is visited under the first of
            // the collector's names, and an empty names list throws NoSuchElementException.
            default:
                kotlinx.serialization.json.JsonElement node = (kotlinx.serialization.json.JsonElement) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                jsonencoders.NodeCollector nodeCollector = (jsonencoders.NodeCollector) receiver;
                nodeCollector.visitNode((String) CollectionsKt.first(nodeCollector.names), node);
                return unit;
        }
    }
}
