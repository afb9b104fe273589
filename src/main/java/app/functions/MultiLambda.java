package app.functions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.brivodex.waterreminder.watertracker.App;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import com.brivodex.waterreminder.watertracker.feature.tips.TipsActivity;
import com.brivodex.waterreminder.watertracker.no_internet.NoInternetActivity;
import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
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
import basics.Unit;
import functions.Callback;
import functions.Function1;
import lambdas.Lambda;
import navigation.BackStackEntry;
import repeatalarm.IntroAdapter;
import viewsupport.ViewNames;
import viewsupport.ViewRegistry;

// One lambda class shared by many call sites; "kind" selects which body runs.
public final class MultiLambda extends Lambda implements Function1 {
    /**
     * Each branch casts target to the type its kind expects without checking, so a kind paired
     * with the wrong target fails with ClassCastException. Kinds with no case of their own fall to
     * the default branch of the method they reach.
     */
    public final int kind;
    public final Object target;

    public MultiLambda(Object target, int kind) {
        // Arity 1 matches Function1.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Formats "name: serialName" for one element, e.g. name "id" with serial name "kotlin.Int"
     * gives "id: kotlin.Int". An index outside elementNames throws.
     */
    public final String describeElement(int index) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 24:
                descriptors.ElementsDescriptor descriptor = (descriptors.ElementsDescriptor) obj;
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].getSerialName();
            default:
                serializers.ClassElements classElements = (serializers.ClassElements) obj;
                return classElements.elementNames[index] + ": " + classElements.elementDescriptor(index).getSerialName();
        }
    }

    public final void invoke(Throwable e) {
        switch (this.kind) {
            case 0:
                // Only a real failure is reported, but the cache entry is dropped on both normal
                // and failed completion.
                if (e != null) {
                    ((FileStoreHolder) this.target).errors.emit(new StoreError(e));
                }
                Object lock = FileStoreHolder.LOCK;
                FileStoreHolder holder = (FileStoreHolder) this.target;
                // CACHE is keyed by the file's absolute path and changed here only under LOCK.
                // After this the path no longer maps to this holder.
                synchronized (lock) {
                    FileStoreHolder.CACHE.remove(holder.file().getAbsolutePath());
                }
                return;
            case 4:
                Object futureHolder = this.target;
                // Normal completion requires the future to be already done, otherwise "Failed
                // requirement." is thrown. Cancellation cancels the future with interruption, and
                // other failures complete it exceptionally.
                if (e == null) {
                    if (!((androidx.work.n_2) futureHolder).c.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    return;
                } else if (e instanceof CancellationException) {
                    ((androidx.work.n_2) futureHolder).c.cancel(true);
                    return;
                } else {
                    // One level of wrapping is removed: a wrapper whose cause is an IOException
                    // sets the IOException, and an error with no cause is set as it is.
                    futures.SettableFuture future = ((androidx.work.n_2) futureHolder).c;
                    Throwable cause = e.getCause();
                    future.setException(cause != null ? cause : e);
                    return;
                }
            case 21:
                ((disposables.Disposable) this.target).dispose();
                return;
            default:
                ((CancellationTokenSource) this.target).cancel();
                return;
        }
    }

    /**
     * Kind 23 describes a polymorphic value as a "type" string plus a contextual "value". Kind 25
     * only copies annotations, and other kinds add "first", "second" and "third" elements.
     */
    public final void buildDescriptor(descriptors.DescriptorBuilder builder) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 23:
                intrinsics.Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                descriptors.DescriptorBuilder.element(builder, "type", serializers.StringSerializer.descriptor);
                polymorphism.PolymorphicHolder holder = (polymorphism.PolymorphicHolder) obj;
                // For a base class with simple name "Shape" the value element is named
                // "kotlinx.serialization.Polymorphic<Shape>".
                descriptors.DescriptorBuilder.element(builder, "value", shared.SharedHelpers.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((lambdas.ClassReference) holder.baseClass).getSimpleName() + '>', descriptors.ContextualKind.INSTANCE, new descriptors.SerialDescriptor[0], descriptors.DescriptorActions.NO_OP));
                collections.Annotations annotations = holder.annotations;
                intrinsics.Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                // The builder's annotations are replaced, not merged.
                builder.annotations = annotations;
                return;
            case 25:
                intrinsics.Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                collections.Annotations serializerAnnotations = ((serializers.SerializerWithAnnotations) obj).annotations;
                intrinsics.Intrinsics.checkNotNullParameter(serializerAnnotations, "<set-?>");
                builder.annotations = serializerAnnotations;
                return;
            default:
                intrinsics.Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                serializers.SerializerTriple tripleSerializer = (serializers.SerializerTriple) obj;
                descriptors.DescriptorBuilder.element(builder, "first", tripleSerializer.first.getDescriptor());
                descriptors.DescriptorBuilder.element(builder, "second", tripleSerializer.second.getDescriptor());
                descriptors.DescriptorBuilder.element(builder, "third", tripleSerializer.third.getDescriptor());
                return;
        }
    }

    /**
     * The flag must be non-null or checkNotNull throws. false writes nothing; true stores the
     * onboarding value for kind 11 (bed time), 12 (name) or any other kind (wake-up time).
     */
    public final void onSaveConfirmed(Boolean it) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 11:
                intrinsics.Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    BedtimeFragment bedtimeFragment = (BedtimeFragment) obj;
                    AppPreferences value = (AppPreferences) bedtimeFragment.lazyHolder.getValue();
                    // No zero padding is added, so hour 9 and minute 5 are stored as "9:5:"
                    // followed by the period value.
                    String s_sleep_time = bedtimeFragment.hour + ":" + bedtimeFragment.minute + ":" + bedtimeFragment.amPm;
                    SharedPreferences.Editor editor = value.editor;
                    editor.putString("bed_time", s_sleep_time);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();
                    return;
                }
                return;
            case 12:
                intrinsics.Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    SetNameFragment setNameFragment = (SetNameFragment) obj;
                    AppPreferences value = (AppPreferences) setNameFragment.lazyHelper.getValue();
                    // The text is stored as typed, including an empty name.
                    String s_name = ((app.bindings.SetNameBinding) setNameFragment.getBinding()).nameInput.getText().toString();
                    SharedPreferences.Editor editor = value.editor;
                    editor.putString("set_name", s_name);
                    editor.apply();
                    return;
                }
                return;
            default:
                intrinsics.Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    WakeUpFragment wakeUpFragment = (WakeUpFragment) obj;
                    AppPreferences value = (AppPreferences) wakeUpFragment.lazyHelper.getValue();
                    String s_wakeup_time = wakeUpFragment.selectedHour + ":" + wakeUpFragment.selectedMinute + ":" + wakeUpFragment.selectedPeriod;
                    SharedPreferences.Editor editor = value.editor;
                    editor.putString("wake_up", s_wakeup_time);
                    editor.apply();
                    return;
                }
                return;
        }
    }

    public final void handleAction() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                EditDrinkRecordSheet editDrinkRecordSheet = (EditDrinkRecordSheet) obj;
                // The cup index scales the stored amount with truncating integer division: 0 saves
                // a quarter, 1 a half, 2 three quarters and 3 the full amount. From 250 that gives
                // 62, 125, 187 and 250. Any other index saves nothing but still runs onSave and
                // dismisses.
                int cupIndex = editDrinkRecordSheet.selectedCupIndex;
                if (cupIndex != 0) {
                    if (cupIndex != 1) {
                        if (cupIndex != 2) {
                            if (cupIndex == 3) {
                                TodayDrink idSource = editDrinkRecordSheet.drink;
                                // drink must be non-null; checkNotNull throws before anything is
                                // saved, so onSave and dismiss are skipped too.
                                intrinsics.Intrinsics.checkNotNull(idSource);
                                int drinkId = idSource.drinkId;
                                TodayDrink amountSource = editDrinkRecordSheet.drink;
                                intrinsics.Intrinsics.checkNotNull(amountSource);
                                int amount = amountSource.amountWater;
                                TodayDrink dateSource = editDrinkRecordSheet.drink;
                                intrinsics.Intrinsics.checkNotNull(dateSource);
                                String dateTime = dateSource.dateTime;
                                TodayDrink typeSource = editDrinkRecordSheet.drink;
                                intrinsics.Intrinsics.checkNotNull(typeSource);
                                String type = typeSource.type;
                                TodayDrink unitSource = editDrinkRecordSheet.drink;
                                intrinsics.Intrinsics.checkNotNull(unitSource);
                                String unit = unitSource.unit;
                                TodayDrink targetSource = editDrinkRecordSheet.drink;
                                intrinsics.Intrinsics.checkNotNull(targetSource);
                                int dailyTarget = targetSource.dailyTarget;
                                com.facebook.appevents.i_2.M(new TodayDrink(dateTime, drinkId, amount, dailyTarget, type, unit));
                            }
                        } else {
                            TodayDrink idSource = editDrinkRecordSheet.drink;
                            intrinsics.Intrinsics.checkNotNull(idSource);
                            int drinkId = idSource.drinkId;
                            TodayDrink amountSource = editDrinkRecordSheet.drink;
                            intrinsics.Intrinsics.checkNotNull(amountSource);
                            // Multiplying before dividing keeps precision: 250 gives 750 / 4 =
                            // 187, where dividing first would give 62 * 3 = 186. Amounts above
                            // 715,827,882 overflow int when multiplied by 3.
                            int amount = (amountSource.amountWater * 3) / 4;
                            TodayDrink dateSource = editDrinkRecordSheet.drink;
                            intrinsics.Intrinsics.checkNotNull(dateSource);
                            String dateTime = dateSource.dateTime;
                            TodayDrink typeSource = editDrinkRecordSheet.drink;
                            intrinsics.Intrinsics.checkNotNull(typeSource);
                            String type = typeSource.type;
                            TodayDrink unitSource = editDrinkRecordSheet.drink;
                            intrinsics.Intrinsics.checkNotNull(unitSource);
                            String unit = unitSource.unit;
                            TodayDrink targetSource = editDrinkRecordSheet.drink;
                            intrinsics.Intrinsics.checkNotNull(targetSource);
                            int dailyTarget = targetSource.dailyTarget;
                            com.facebook.appevents.i_2.M(new TodayDrink(dateTime, drinkId, amount, dailyTarget, type, unit));
                        }
                    } else {
                        TodayDrink idSource = editDrinkRecordSheet.drink;
                        intrinsics.Intrinsics.checkNotNull(idSource);
                        int drinkId = idSource.drinkId;
                        TodayDrink amountSource = editDrinkRecordSheet.drink;
                        intrinsics.Intrinsics.checkNotNull(amountSource);
                        int amount = amountSource.amountWater / 2;
                        TodayDrink dateSource = editDrinkRecordSheet.drink;
                        intrinsics.Intrinsics.checkNotNull(dateSource);
                        String dateTime = dateSource.dateTime;
                        TodayDrink typeSource = editDrinkRecordSheet.drink;
                        intrinsics.Intrinsics.checkNotNull(typeSource);
                        String type = typeSource.type;
                        TodayDrink unitSource = editDrinkRecordSheet.drink;
                        intrinsics.Intrinsics.checkNotNull(unitSource);
                        String unit = unitSource.unit;
                        TodayDrink targetSource = editDrinkRecordSheet.drink;
                        intrinsics.Intrinsics.checkNotNull(targetSource);
                        int dailyTarget = targetSource.dailyTarget;
                        com.facebook.appevents.i_2.M(new TodayDrink(dateTime, drinkId, amount, dailyTarget, type, unit));
                    }
                } else {
                    TodayDrink idSource = editDrinkRecordSheet.drink;
                    intrinsics.Intrinsics.checkNotNull(idSource);
                    int drinkId = idSource.drinkId;
                    TodayDrink amountSource = editDrinkRecordSheet.drink;
                    intrinsics.Intrinsics.checkNotNull(amountSource);
                    int amount = amountSource.amountWater / 4;
                    TodayDrink dateSource = editDrinkRecordSheet.drink;
                    intrinsics.Intrinsics.checkNotNull(dateSource);
                    String dateTime = dateSource.dateTime;
                    TodayDrink typeSource = editDrinkRecordSheet.drink;
                    intrinsics.Intrinsics.checkNotNull(typeSource);
                    String type = typeSource.type;
                    TodayDrink unitSource = editDrinkRecordSheet.drink;
                    intrinsics.Intrinsics.checkNotNull(unitSource);
                    String unit = unitSource.unit;
                    TodayDrink targetSource = editDrinkRecordSheet.drink;
                    intrinsics.Intrinsics.checkNotNull(targetSource);
                    int dailyTarget = targetSource.dailyTarget;
                    com.facebook.appevents.i_2.M(new TodayDrink(dateTime, drinkId, amount, dailyTarget, type, unit));
                }
                // onSave is optional and runs after the record is written, before the sheet is
                // dismissed.
                Callback onSave = editDrinkRecordSheet.onSave;
                if (onSave != null) {
                    onSave.invoke();
                }
                editDrinkRecordSheet.dismiss();
                return;
            case 8:
                PermissionDialog permissionDialog = (PermissionDialog) obj;
                Context activity = permissionDialog.getActivity();
                // With no attached activity nothing is launched and the dialog stays open.
                if (activity != null) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The "package:" URI for this app's own package opens its details page in
                    // system settings.
                    intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
                    permissionDialog.permissionLauncher.launch(intent);
                    int counter = App.counter;
                    permissionDialog.dismiss();
                }
                int counter = App.counter;
                return;
            case 9:
                ((TemplateAdapter) obj).onSelectionChanged.invoke();
                return;
            case 10:
                ((HistoryAdapter) obj).callback.invoke();
                return;
            case 14:
                ((Callback) ((IntroAdapter) obj).moreCallback).invoke();
                return;
            case 15:
                ((AlarmAdapter) obj).moreCallback.invoke();
                return;
            default:
                ((TipsActivity) obj).finish();
                return;
        }
    }

    /**
     * Kinds that need their own body go to the typed helpers and answer Unit. Kinds 1, 2, 3, 17,
     * 19, 20, 24 and 26 return a computed value.
     */
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            case 0:
                invoke((Throwable) obj);
                return unit;
            case 1:
                // The entry's key is ignored; a new collection is returned holding the receiver's
                // names plus the name of the entry's view.
                Map.Entry entry = (Map.Entry) obj;
                intrinsics.Intrinsics.checkNotNullParameter(entry, "entry");
                Iterable names = (Iterable) ((Collection) receiver);
                View view = (View) entry.getValue();
                WeakHashMap views = ViewRegistry.views;
                return collections.CollectionOps.plus(names, ViewNames.nameOf(view));
            case 2:
                // Returns true unless childId is a fragment argument that is not a query-only
                // argument. Query-only means found in some query entry's arguments but not in
                // pathArgs. Example: fragmentArgs [a, b], query arguments [b, c] and pathArgs [c]
                // leave [b] as query-only, so "a" gives false and "b" gives true.
                String childId = (String) obj;
                intrinsics.Intrinsics.checkNotNullParameter(childId, "key");
                navigation.NavState navState = (navigation.NavState) receiver;
                List pathArgs = navState.pathArgs;
                Iterable iterable = (Iterable) ((Map) navState.queryArgs.getValue()).values();
                ArrayList arrayList = new ArrayList();
                Iterator<navigation.NavEntry> it = iterable.iterator();
                while (it.hasNext()) {
                    collections.ListUtils.addAllTo(it.next().arguments, arrayList);
                }
                List minus = collections.CollectionOps.minus(arrayList, pathArgs);
                return Boolean.valueOf(!collections.CollectionOps.minus((Iterable) ((List) navState.fragmentArgs.getValue()), minus).contains(childId));
            case 3:
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                intrinsics.Intrinsics.checkNotNullParameter(backStackEntry, "entry");
                navhosts.BackStackOwner owner = (navhosts.BackStackOwner) receiver;
                return new viewsupport.EntryObserver(1, owner, backStackEntry);
            case 4:
                invoke((Throwable) obj);
                return unit;
            case 5:
                // false opens NoInternetActivity. true matters only on NoInternetActivity: it
                // finishes unless its SCREEN extra is "SPLASH_ACTIVITY", in which case
                // SplashActivity is started instead.
                if (!((Boolean) obj).booleanValue()) {
                    BaseActivity baseActivity = (BaseActivity) receiver;
                    baseActivity.getClass();
                    Intent intent = new Intent(baseActivity, NoInternetActivity.class);
                    // The extras bundle is empty, so this screen has no SCREEN value and finishes
                    // when connectivity returns.
                    intent.putExtras(new Bundle());
                    intent.setFlags(603979776);
                    baseActivity.startActivity(intent);
                } else {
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
                        // A missing intent, missing extras or missing key all give null, which
                        // counts as not coming from splash.
                        if (!intrinsics.Intrinsics.areEqual(screen, "SPLASH_ACTIVITY")) {
                            activity.finish();
                            return unit;
                        }
                    }
                    if (isNoInternet) {
                        Intent current = ((NoInternetActivity) activity).getIntent();
                        String screen = null;
                        if (current != null) {
                            BaseBundle extras = current.getExtras();
                            if (extras != null) {
                                screen = extras.getString("SCREEN");
                            }
                        }
                        if (intrinsics.Intrinsics.areEqual(screen, "SPLASH_ACTIVITY")) {
                            Intent splashIntent = new Intent(activity, SplashActivity.class);
                            splashIntent.setFlags(335577088);
                            activity.startActivity(splashIntent);
                        }
                    }
                }
                return unit;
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
                // Printing the collection itself as "(this Collection)" stops a self-containing
                // collection from recursing forever in toString.
                return obj == ((collections.AbstractCollectionBase) receiver) ? "(this Collection)" : String.valueOf(obj);
            case 18:
                android.support.v4.media.a_2.t(obj);
                intrinsics.Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 19:
                ranges.Range range = (ranges.Range) obj;
                intrinsics.Intrinsics.checkNotNullParameter(range, "it");
                return text.StringUtils.containsMatch((CharSequence) receiver, range);
            case 20:
                // The transformed error is kept only if its message equals the original message or
                // the original's toString(). Example: IOException("x") mapped to an error with
                // message "x" is kept; one with "y" gives null. A throw inside the transform,
                // including a null result failing on getMessage(), also gives null.
                Throwable error = (Throwable) obj;
                Function1 transform = (Function1) receiver;
                Object result;
                try {
                    Throwable mapped = (Throwable) transform.invoke(error);
                    result = mapped;
                    if (!intrinsics.Intrinsics.areEqual(error.getMessage(), mapped.getMessage()) && !intrinsics.Intrinsics.areEqual(mapped.getMessage(), error.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    result = shared.SharedHelpers.createFailure(failure);
                }
                return result instanceof basics.Failure ? null : result;
            case 21:
                invoke((Throwable) obj);
                return unit;
            case 22:
                invoke((Throwable) obj);
                return unit;
            case 23:
                buildDescriptor((descriptors.DescriptorBuilder) obj);
                return unit;
            case 24:
                // Any Number is accepted and truncated by intValue().
                return describeElement(((Number) obj).intValue());
            case 25:
                buildDescriptor((descriptors.DescriptorBuilder) obj);
                return unit;
            case 26:
                return describeElement(((Number) obj).intValue());
            case 27:
                buildDescriptor((descriptors.DescriptorBuilder) obj);
                return unit;
            default:
                jsonnodes.SyntaxNode node = (jsonnodes.SyntaxNode) obj;
                intrinsics.Intrinsics.checkNotNullParameter(node, "node");
                jsonencoders.NodeCollector nodeCollector = (jsonencoders.NodeCollector) receiver;
                // The node is visited under the first of the collector's names.
                nodeCollector.visitNode((String) collections.CollectionOps.first(nodeCollector.names), node);
                return unit;
        }
    }
}
