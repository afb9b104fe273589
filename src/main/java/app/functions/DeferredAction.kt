/*
 * Groups many small zero-argument actions into one class: invoke switches on kind and casts owner
 * to the type that branch needs, so an owner of the wrong type fails with ClassCastException. The
 * branches register or check data-store files, build and restore a NavHostFragment's controller,
 * reload ads and open dialogs, create preference and permission helpers, refresh statistics, and
 * build or hash serialization descriptors. Branches run only for their side effects return Unit.
 * Kind 0 reads and changes the global set of active file paths, guarded by FileStoreHolder's lock.
 */
package app.functions

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewHelpers
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.AddTemplateDialog
import app.drinks.CupSelectionFragment
import app.drinks.DrinkAction
import app.history.HistoryAdapter
import app.navigation.HostedNavController
import app.navigation.NavHostController
import app.navigation.NavHostStateProvider
import app.navigation.ViewModelStoreHolder
import prefs.AppPreferences
import calendar.StatisticsFragment
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.feature.permission.PermissionActivity
import java.io.File
import kotlinx.serialization.ContextDescriptor
import kotlinx.serialization.DescriptorHashes
import kotlinx.serialization.ParameterizedDescriptor
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import permission.PermissionChecker

/**
 * Zero-argument action whose work is selected by [kind] and performed on [owner].
 */
class DeferredAction(val owner: Any?, val kind: Int) : Function0<Any?> {

    /**
     * Each call runs its branch again and caches nothing, so invoking kind 0 twice on the same
     * owner throws the second time unless the path was removed from activeFiles in between.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun invoke(): Any? = when (kind) {
        // Produces the store's file and registers it as active; two active stores on one file are rejected.
        0 -> ((owner as FileStoreHolder).produceFile.invoke() as File).also { file ->
            val absolutePath = file.absolutePath
            // The check and the add happen under one lock, so two threads cannot both pass the
            // check for the same path.
            synchronized(FileStoreHolder.activeFilesLock) {
                check(absolutePath !in FileStoreHolder.activeFiles) {
                    "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there " +
                            "is no two DataStore's active on the same file (by confirming that " +
                            "the scope is cancelled)."
                }
                FileStoreHolder.activeFiles.add(absolutePath)
            }
        }

        // Produces the preferences file and validates its extension.
        1 -> (owner as () -> File).invoke().also { file ->
            val extension = file.name.substringAfterLast(".", missingDelimiterValue = "")
            // The extension is the text after the last dot: "user.preferences_pb" passes, and
            // "user.preferences_pb.bak" gives "bak" and fails.
            check(extension == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
        }

        2 -> ViewHelpers.savedStateHandlesHolder(owner as ViewModelStoreOwner)

        // A new NavInflater is built on every call, from the controller's own context and
        // navigator provider.
        3 -> (owner as HostedNavController).let { controller -> NavInflater(controller.context, controller.navigatorProvider) }

        // Creates and restores the controller of a NavHostFragment.
        4 -> {
            val fragment = owner as NavHostFragment
            // A detached fragment has no context, so the controller cannot be built before attach.
            val context = fragment.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController: HostedNavController = NavHostController(context)
            // The observer is removed from any previous host before being added to this fragment,
            // so it is not left registered on two lifecycles.
            if (fragment != navController.host) {
                val observer = navController.hostObserver
                navController.host?.lifecycle?.removeObserver(observer)
                navController.host = fragment
                fragment.lifecycle.addObserver(observer)
            }
            val viewModelStore = fragment.viewModelStore
            val factory = ViewModelStoreHolder.FACTORY
            // ViewModelProvider returns the same holder instance for the same store and class, so
            // the holder is replaced only when the fragment's store gives a different one.
            if (navController.viewModelHolder != ViewModelProvider(viewModelStore, factory).get(ViewModelStoreHolder::class.java)) {
                // The ViewModelStore may be replaced only while navController.backStack is empty;
                // otherwise IllegalStateException.
                check(navController.backStack.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                navController.viewModelHolder = ViewModelProvider(viewModelStore, factory).get(ViewModelStoreHolder::class.java)
            }
            val dialogContext = fragment.requireContext()
            val dialogFragmentManager = fragment.childFragmentManager
            val navigatorProvider = navController.navigatorProvider
            navigatorProvider.addNavigator(DialogFragmentNavigator(dialogContext, dialogFragmentManager))
            val fragmentContext = fragment.requireContext()
            val fragmentManager = fragment.childFragmentManager
            val id = fragment.id
            // A fragment created in code has id 0 or -1 and uses the default container; a fragment
            // whose id is 42 places destinations in view 42.
            val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
            navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, fragmentManager, containerId))

            // Returns the bundle once and then drops it; on a fresh start it is null and nothing
            // is restored.
            val savedState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            if (savedState != null) {
                // Needed so parcelables of app classes inside the bundle can be unmarshalled.
                savedState.setClassLoader(context.classLoader)
                navController.navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState")
                navController.backStackState = savedState.getParcelableArray("android-support-nav:controller:backStack")
                val backStackStates = navController.backStackStates
                backStackStates.clear()
                val backStackDestIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                // The two arrays are matched by position: dest ids [5, 7] with ids ["a", "b"] map
                // 5 to "a" and 7 to "b"; the ids list must be at least as long as the dest ids
                // array.
                if (backStackDestIds != null && backStackIds != null) {
                    var index = 0
                    for (destId in backStackDestIds) {
                        navController.backStackMap.put(destId, backStackIds[index])
                        index++
                    }
                }
                // backStackStates was cleared above, so afterwards it holds only the restored
                // entries; ids whose array is missing are skipped.
                val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (stateIds != null) {
                    for (stateId in stateIds) {
                        val parcelableArray = savedState.getParcelableArray(
                            "android-support-nav:controller:backStackStates:$stateId"
                        )
                        if (parcelableArray != null) {
                            val states = ArrayDeque<Parcelable>(parcelableArray.size)
                            val iterator = kotlin.jvm.internal.iterator(parcelableArray)
                            while (iterator.hasNext()) {
                                states.addLast(iterator.next() as Parcelable)
                            }
                            backStackStates.put(stateId, states)
                        }
                    }
                }
                navController.deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // Registered after the restore, so later saves write the controller state under the
            // same key that was just consumed.
            fragment.savedStateRegistry
                .registerSavedStateProvider("android-support-nav:fragment:navControllerState", NavHostStateProvider(navController, 3))
            // A graph id from saved state overrides the one already set on the fragment.
            val graphIdState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            if (graphIdState != null) {
                fragment.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
            }
            fragment.savedStateRegistry
                .registerSavedStateProvider("android-support-nav:fragment:graphId", NavHostStateProvider(fragment, 4))
            val graphId = fragment.graphId
            val navInflater = navController.lazyInflater
            // A nonzero graphId wins and is inflated with no start arguments; otherwise the graph
            // id in the arguments is used with its start destination arguments; when both are 0,
            // no graph is set.
            if (graphId != 0) {
                navController.setGraphWithState((navInflater.value as NavInflater).inflate(graphId), null)
            } else {
                val arguments = fragment.arguments
                val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (argumentsGraphId != 0) {
                    navController.setGraphWithState((navInflater.value as NavInflater).inflate(argumentsGraphId), startDestinationArgs)
                }
            }
            // The branch returns the configured controller.
            navController
        }

        // Reloads the dialog's native ad.
        5 -> {
            (owner as AddTemplateDialog).nativeAdManager?.reloadAdNow()
            Unit
        }

        // Reloads the ad, then opens either the add-template dialog or the customize-cup dialog.
        6 -> {
            val fragment = owner as CupSelectionFragment
            // The ad is reloaded in both tabs before the dialog is chosen.
            fragment.nativeManager?.reloadAdNow()
            if (!fragment.isCustomTab) {
                ViewHelpers.logEvent(fragment.requireContext(), "add_template_click")
                val dialog = AddTemplateDialog()
                dialog.show(fragment.childFragmentManager, "add_temp_dialog")
                // Set on the dialog object after show, which only commits a fragment transaction.
                dialog.onTemplateChosen = DrinkAction(fragment, 1)
            } else {
                ViewHelpers.logEvent(fragment.requireContext(), "custom_drink_click")
                fragment.customizeCupDialog.show()
            }
            Unit
        }

        // Preferences bound to the owning fragment's Context.
        7, 8, 10, 11, 12, 13, 14, 15, 16, 17 -> (owner as Fragment).requireContext().let(::AppPreferences)

        // Nothing happens when no listener is set.
        9 -> {
            (owner as HistoryAdapter).listener?.invoke()
            Unit
        }

        // Produces a PermissionChecker for the given PermissionActivity.
        18 -> PermissionChecker(owner as PermissionActivity)

        19 -> {
            with(owner as StatisticsFragment) {
                // Weekly entries always load; shouldRefresh then picks a full statistics update
                // over loading only the monthly entries.
                loadWeeklyEntries()
                if (shouldRefresh) updateStatistics() else loadMonthlyEntries()
            }
            Unit
        }

        // Returns an iterator over the owner array.
        20 -> kotlin.jvm.internal.iterator(owner as Array<Any?>)

        // The result is the owner itself.
        21 -> owner

        // Descriptor of a polymorphic serializer.
        22 -> {
            val serializer = owner as PolymorphicSerializer<*>
            // Built with no type-parameter descriptors; its elements come from the builder
            // MultiLambda(serializer, 23).
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                *arrayOf<SerialDescriptor>(),
                builder = MultiLambda(serializer, 23) as ClassSerialDescriptorBuilder.() -> Unit
            )
            // Wraps the descriptor with the serializer's base class as its context.
            ContextDescriptor(descriptor, serializer.baseClass)
        }

        else -> {
            // Every kind not listed above, including 23 and any negative value, treats owner as
            // ParameterizedDescriptor.
            val descriptor = owner as ParameterizedDescriptor
            // The result is whatever hashCodeImpl returns for the descriptor and its
            // type-parameter descriptors.
            DescriptorHashes.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors)
        }
    }
}
