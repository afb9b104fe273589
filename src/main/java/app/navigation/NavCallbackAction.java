/*
 * Packs several unrelated one-argument callbacks into one class: kind picks the code that runs,
 * and target and extra hold what that code captured. invoke(Object) fills navigation options for
 * kind 0 and routes kinds 2 and 4 to dispatchAction. Kind 3 saves a new drink template and
 * refreshes its dialog, and kind 5 handles an activity result for a login screen. Kinds 1, 6 and
 * any other go to invoke(Throwable), which completes a future, removes a posted Runnable, or
 * unlocks a mutex. The types of target and extra depend wholly on kind, so a mismatched pairing
 * fails with ClassCastException only when the callback runs.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.ads.AdsHelper;
import app.databinding.EditTemplatesBinding;
import app.dialogs.EditTemplateDialog;
import app.dialogs.PermissionDialog;
import app.functions.CompleterFuture;
import app.functions.FutureCompleter;
import app.functions.HandlerDispatcher;
import app.language.LanguageItem;
import app.language.LanguageListener;
import app.settings.NoOpAction;
import app.template.Template;
import app.template.TemplateDao;
import app.templates.TemplateType;
import app.ui2.BindingViewHolder;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewHelpers;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DrinkWaterDatabase;
import com.brivodex.waterreminder.watertracker.feature.permission.PermissionActivity;
import permission.PermissionChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;

/** Runs one of several callbacks, chosen by {@code kind}, on the captured {@code target} and {@code extra}. */
public final class NavCallbackAction extends Lambda implements Function1 {
  /**
   * Values 0 to 6 have their own branches; any other value ends in the mutex unlock of
   * invoke(Throwable).
   */
  public final int kind;
  /**
   * Its type follows kind: 0 Destination, 1 FutureCompleter, 2 a LanguageListener view holder, 3
   * EditTemplateDialog, 4 PermissionActivity, 5 LoginFragment, 6 HandlerDispatcher, otherwise a
   * Mutex.
   */
  public final Object target;
  /**
   * Its type follows kind: 0 NavControllerState, 1 Deferred, 2 LanguageItem, 3 ObjectRef holding a
   * Template, 4 Lazy of PermissionChecker, 5 FragmentActivity, 6 Runnable, otherwise the owner
   * passed to unlock.
   */
  public final Object extra;

  public NavCallbackAction(int kind, Object target, Object extra) {
    // Arity 1 matches Function1, the interface through which every kind is invoked.
    super(1);
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  /**
   * Kind 2 forwards {@code extra} to a listener; other kinds launch the permission
   * request, or show the permission dialog when a permission is flagged or no
   * activity is available.
   */
  public final void dispatchAction() {
    switch (kind) {
      case 2: {
        // onSelected gets the payload whatever listener.kind holds.
        LanguageListener listener = (LanguageListener) (BindingViewHolder) target;
        Object payload = extra;
        switch (listener.kind) {
          case 0:
            listener.onSelected((LanguageItem) payload);
            return;
          default:
            listener.onSelected((LanguageItem) payload);
            return;
        }
      }
      default:
        Lazy checker = (Lazy) extra;
        // Reading the Lazy here creates the checker on first use, so its activity is looked up
        // only when this branch runs.
        PermissionChecker permissionChecker = (PermissionChecker) checker.getValue();
        PermissionActivity activity = (PermissionActivity) target;
        String[] permissions = activity.permissions;
        Activity checkerActivity = permissionChecker.activity;
        // With no activity to ask, the code skips the rationale check and goes straight to the
        // dialog below.
        if (checkerActivity != null) {
          boolean anyFlagged = false;
          for (String permission : permissions) {
            // A single permission that needs a rationale shown is enough to choose the dialog; the
            // loop stops at the first such permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(checkerActivity, permission)) {
              anyFlagged = true;
              break;
            }
          }
          if (!anyFlagged) {
            // All permissions are requested in one launch, and the early return keeps the dialog
            // from also appearing.
            activity.permissionLauncher.launch(activity.permissions);
            AdsHelper.register(activity);
            return;
          }
        }

        // Reached in two cases: the checker has no activity, or some permission needs a rationale;
        // the dialog's action does nothing.
        PermissionDialog dialog = new PermissionDialog(NoOpAction.instance);
        dialog.show(activity.getSupportFragmentManager(), "PermissionFragmentDialog");
        Log.d("zzzzz", "1");
        return;
    }
  }

  @Override
  public final Object invoke(Object value) {
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        // Sets the animations and, unless the current destination's parent lies in the
        // target's hierarchy, pops up to the graph's start destination.
        NavOptionsBuilder builder = (NavOptionsBuilder) value;
        NavOptionSetters animSetup = NavOptionSetters.FADE_ANIMATIONS;
        AnimBuilder anim = new AnimBuilder();
        // Both values start at -1 and keep it unless NavOptionSetters.FADE_ANIMATIONS overwrites
        // them; options.popEnterAnim and options.popExitAnim are always -1.
        anim.enter = -1;
        anim.exit = -1;
        animSetup.invoke(anim);
        NavAnimOptions options = builder.anim;
        options.enterAnim = anim.enter;
        options.exitAnim = anim.exit;
        options.popEnterAnim = -1;
        options.popExitAnim = -1;
        Destination destination = (Destination) target;
        // Only DestinationGraph destinations get a pop target; any other destination returns with
        // just the animations set.
        if (destination instanceof DestinationGraph) {
          // generateSequence yields destination first, then applies NavOptionSetters.PARENT to
          // each node until that returns null.
          kotlin.sequences.Sequence hierarchy = kotlin.sequences.SequencesKt.generateSequence(destination, NavOptionSetters.PARENT);
          NavControllerState controller = (NavControllerState) extra;
          Iterator iterator = hierarchy.iterator();
          while (iterator.hasNext()) {
            Destination node = (Destination) iterator.next();
            // The top entry is read fresh on each pass; with an empty back queue it is null, the
            // comparison never matches, and the loop falls through to set popUpTo.
            BackStackEntry current = (BackStackEntry) controller.backQueue.lastOrNull();
            Destination currentDestination;
            if (current != null) {
              currentDestination = current.destination;
            } else {
              currentDestination = null;
            }

            // For example, if the top entry's destination has this graph or one of its ancestors
            // as its parent, the method returns with only the animations set.
            if (Objects.equals(node, currentDestination != null ? currentDestination.parent : null)) {
              return unit;
            }
          }

          DestinationGraph graph = controller.graph;
          // The pop target cannot be found without a graph, so a controller that has no graph yet
          // fails here.
          if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
          }
          int startId = DestinationGraphs.findStartDestination(graph).id;
          NavOptionSetters popUpToSetup = NavOptionSetters.NOT_INCLUSIVE;
          // The pop target is the id of the node DestinationGraphs.findStartDestination returns for
          // the graph; builder.popUpToInclusive takes the value NavOptionSetters.NOT_INCLUSIVE
          // leaves in popUpTo.
          builder.popUpToId = startId;
          PopUpToBuilder popUpTo = new PopUpToBuilder();
          popUpToSetup.invoke(popUpTo);
          builder.popUpToInclusive = popUpTo.inclusive;
          return unit;
        }

        return unit;
      }
      case 1:
        // A null value passes the cast and reaches the normal-completion path of
        // invoke(Throwable).
        invoke((Throwable) value);
        return unit;
      case 2: {
        View view = (View) value;
        // The clicked view is not used; dispatchAction picks its work from kind alone.
        dispatchAction();
        return unit;
      }
      case 3: {
        // Integer.parseInt runs outside the try below, so text such as "" or "250ml" throws
        // NumberFormatException and nothing is saved.
        String amountText = (String) value;
        EditTemplateDialog dialog = (EditTemplateDialog) target;
        Context context = dialog.requireContext();
        ViewHelpers.logEvent(context, "add_water_template_click");
        NativeManager nativeManager = dialog.nativeAdManager;
        if (nativeManager != null) {
          nativeManager.reloadAdNow();
        }
        kotlin.jvm.internal.Ref.ObjectRef templateRef = (kotlin.jvm.internal.Ref.ObjectRef) extra;
        // The new template has id 0 and the given amount, copies image, typeTemp and type from the
        // template in templateRef, and passes true as its last argument.
        Template template = new Template(0, ((Template) templateRef.element).image, ((Template) templateRef.element).typeTemp, Integer.parseInt(amountText), ((Template) templateRef.element).type, true);
        // The try covers only the insert; a null database or DAO skips the insert without raising
        // an exception.
        try {
          DrinkWaterDatabase database = DatabaseHelper.database;
          if (database != null) {
            TemplateDao dao = database.templateDao();
            if (dao != null) {
              dao.insert(template);
            }
          }
          Log.d("aaaaaaaaaaa", "Insert successful");
        } catch (Exception exception) {
          Log.e("aaaaaaaaaaa", "Error inserting data: " + exception.getMessage());
        }

        // The grid below is the saved-cups tab's, so the sheet switches to that tab first, before
        // the reload, so that only the new cup is chosen in the reloaded list
        dialog.binding.tvTemp.performClick();
        // If the database or DAO is null below, drinkTemplates stays as this cleared list.
        dialog.drinkTemplates.clear();
        DrinkWaterDatabase database = DatabaseHelper.database;
        ArrayList list = null;
        if (database != null) {
          TemplateDao dao = database.templateDao();
          if (dao != null) {
            list = dao.getAll();
          }
        }
        if (list != null) {
          DrinkWaterDatabase reloadDatabase = DatabaseHelper.database;
          ArrayList lists = null;
          if (reloadDatabase != null) {
            TemplateDao reloadDao = reloadDatabase.templateDao();
            if (reloadDao != null) {
              lists = reloadDao.getAll();
            }
          }
          Objects.requireNonNull(lists);
          dialog.drinkTemplates = lists;
        }

        ArrayList templateList = dialog.displayedTemplates;
        templateList.clear();
        // Outside statistics mode an add entry (250, TemplateType.ADD) goes first, so the saved
        // templates follow it.
        if (!dialog.isStatistics) {
          String addLabel = dialog.getString(R.string.add_temp);
          templateList.add(new Template(0, R.drawable.ic_add_temp, addLabel, 250, TemplateType.ADD, false));
        }
        templateList.addAll((Collection) dialog.drinkTemplates);
        // The last item is marked active and selected; in statistics mode with no saved templates
        // the list is empty and last throws NoSuchElementException.
        Template lastTemplate = (Template) kotlin.collections.CollectionsKt.last(templateList);
        lastTemplate.active = true;
        dialog.selectedTemplate = (Template) kotlin.collections.CollectionsKt.last(templateList);
        EditTemplatesBinding binding = dialog.binding;
        // With four items, for example, the list scrolls to position 3.
        int lastPosition = templateList.size() - 1;
        binding.rvTemplate.scrollToPosition(lastPosition);
        app.templates.TemplateAdapter adapter = dialog.templateAdapter;
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }

        Context prefsContext = dialog.requireContext();
        // A missing unit_capacity falls back to ml.
        SharedPreferences sharedPreferences = prefsContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        String unitCapacity = sharedPreferences.getString("unit_capacity", "ml");
        // Any unit other than "ml" or "fl oz" leaves tvAmount unchanged.
        if (Objects.equals(unitCapacity, "ml")) {
          EditTemplatesBinding mlBinding = dialog.binding;
          Object[] mlArgs = new Object[] {null};
          Template selected = dialog.selectedTemplate;
          Integer amountWater;
          if (selected != null) {
            amountWater = selected.amountWater;
          } else {
            amountWater = null;
          }

          mlArgs[0] = amountWater;
          // The selected amount, for example 250, fills the placeholder of the ml string.
          String mlText = dialog.getString(R.string.ml, mlArgs);
          mlBinding.tvAmount.setText(mlText);
        } else if (Objects.equals(unitCapacity, "fl oz")) {
          EditTemplatesBinding ozBinding = dialog.binding;
          Object[] ozArgs = new Object[] {null};
          Template selected = dialog.selectedTemplate;
          Integer amountWater;
          if (selected != null) {
            amountWater = selected.amountWater;
          } else {
            amountWater = null;
          }

          ozArgs[0] = amountWater;
          String ozText = dialog.getString(R.string.oz, ozArgs);
          ozBinding.tvAmount.setText(ozText);
        }

        // Runs after the list, selection and amount text are updated.
        dialog.setupRecyclerView();
        return unit;
      }
      case 4: {
        View view = (View) value;
        dispatchAction();
        return unit;
      }
      case 5: {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        int resultCode = result.getResultCode();
        // Only on Activity.RESULT_OK are the code and data forwarded to the login client; any other
        // code finishes extra.
        if (resultCode == Activity.RESULT_OK) {
          LoginClient loginClient = ((LoginFragment) target).getLoginClient();
          // Validation runs before the callback request-code offset is read, which the next line
          // passes as the request code.
          com.facebook.internal.Validate.sdkInitialized();
          loginClient.onActivityResult(com.facebook.FacebookSdk.getCallbackRequestCodeOffset(), resultCode, result.getData());
        } else {
          ((androidx.fragment.app.FragmentActivity) extra).finish();
        }
        return unit;
      }
      case 6:
        invoke((Throwable) value);
        return unit;
      default:
        invoke((Throwable) value);
        return unit;
    }
  }

  /**
   * Only kind 1 reads cause; the other kinds ignore it.
   */
  public final void invoke(Throwable cause) {
    switch (kind) {
      case 1:
        // null means normal completion, and the value comes from extra. In every branch
        // completer.attemptedSetting is set first, and tag, future and cancellationFuture are
        // cleared only if the future accepted the outcome.
        if (cause != null) {
          // A CancellationException cancels the future with interruption instead of storing it as
          // a failure.
          if (cause instanceof CancellationException) {
            FutureCompleter completer = (FutureCompleter) target;
            completer.attemptedSetting = true;
            CompleterFuture future = completer.future;
            if (future != null && future.outcome.cancel(true)) {
              completer.tag = null;
              completer.future = null;
              completer.cancellationFuture = null;
            }
          } else {
            FutureCompleter completer = (FutureCompleter) target;
            completer.attemptedSetting = true;
            CompleterFuture future = completer.future;
            if (future != null && future.outcome.setException(cause)) {
              completer.tag = null;
              completer.future = null;
              completer.cancellationFuture = null;
            }
          }
        } else {
          FutureCompleter completer = (FutureCompleter) target;
          // getCompleted runs before attemptedSetting is set, so a Deferred that has not finished
          // throws here and leaves the completer untouched.
          Object result = ((kotlinx.coroutines.Deferred) extra).getCompleted();
          completer.attemptedSetting = true;
          CompleterFuture future = completer.future;
          if (future != null && future.outcome.set(result)) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture = null;
          }
        }
        break;
      // Removes every pending post of the Runnable held in extra from the dispatcher's handler.
      case 6:
        ((HandlerDispatcher) target).handler.removeCallbacks((Runnable) extra);
        break;
      // Unlocks the mutex with extra as the owner; an unlocked mutex or a different owner makes
      // unlock throw IllegalStateException.
      default:
        ((kotlinx.coroutines.sync.Mutex) target).unlock(extra);
        break;
    }
  }
}
