/*
 * Packs several unrelated callbacks into one Function1 whose branch is picked by kind, with the
 * three Object slots cast differently in each branch. Kind 0 runs a callback, closes the channel
 * held in second with the given cause, runs its close handler if this call set the cause, and
 * drains the remaining elements into third. Kind 5 and any unlisted kind report one undelivered
 * element. Kind 1 maps a back-stack entry through a navigator, kind 2 adds a lifecycle observer
 * for a fragment, and kinds 3 and 4 handle a more-icon click. invoke(Object) is the entry point
 * that routes each kind to these bodies.
 */
package app.functions;

import android.os.Bundle;
import android.support.v4.media.ValueChecks;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.lifecycle.ViewExtensions;

import app.navigation.NavBackStackHelper;
import app.navigation.NavController;
import app.navigation.Navigator;
import app.navigation.NavigatorExtras;
import app.navigation.NavigatorState;
import app.drink.db.TodayDrink;
import databinding.ItemIntroBinding;
import app.history.HistoryAdapter;
import app.fragments.FragmentHolder;
import app.channels.ChannelHolder;
import app.channels.ChannelImpl;
import app.channels.ChannelConstants;
import app.channels.ChannelResults;
import app.channels.ClosedValue;
import app.channels.ChannelEmpty;
import app.channels.Segment;
import app.channels.OnCancellation;
import databinding.ItemTodayRecordBinding;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlinx.coroutines.selects.SelectInstance;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import repeatalarm.IntroAdapter;

/**
 * The slots carry no types, so a kind paired with slots of the wrong types fails with a
 * ClassCastException only when its branch runs.
 */
public final class LambdaAdapter extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * super(1) gives the Lambda base an arity of one; the slots are stored uncast, so nothing is
     * checked here.
     */
    public LambdaAdapter(Object first, Object second, Object third, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Handles a click on the more icon. Kind 3 toggles the icon and reports its new state; every
     * other kind forwards the drink and the icon view to the history adapter's callback.
     */
    public final void onMoreClicked() {
        switch (this.kind) {
            case 3: {
                ItemIntroBinding itemIntroBinding = (ItemIntroBinding) this.first;
                View ivMore = itemIntroBinding.ivMore;
                Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
                int visibility = ivMore.getVisibility();
                View view = itemIntroBinding.ivMore;
                // Hiding uses View.INVISIBLE, so the icon keeps its layout space instead of
                // collapsing.
                if (visibility == View.VISIBLE) {
                    Intrinsics.checkNotNullExpressionValue(view, "ivMore");
                    view.setVisibility(View.INVISIBLE);
                } else {
                    Intrinsics.checkNotNullExpressionValue(view, "ivMore");
                    ViewExtensions.makeVisible(view);
                }
                // Visibility is read after the toggle, so the day callback receives true exactly
                // when the icon is now shown.
                Function2 function2 = (Function2) ((IntroAdapter) this.second).dayCallback;
                String str = (String) this.third;
                Intrinsics.checkNotNullExpressionValue(view, "ivMore");
                function2.invoke(str, Boolean.valueOf(view.getVisibility() == View.VISIBLE));
                return;
            }
            // Kind 4, and any kind other than 3, lands here: first is the HistoryAdapter, second
            // the TodayDrink row and third the row binding whose more icon is passed along.
            default: {
                Function2 function2 = ((HistoryAdapter) this.first).callback;
                TodayDrink todayDrink = (TodayDrink) this.second;
                ImageView ivMore = ((ItemTodayRecordBinding) this.third).ivMore;
                Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
                function2.invoke(todayDrink, ivMore);
                return;
            }
        }
    }

    /**
     * Completion body for kind 0, kind 5 and every unlisted kind; the cause is used only by kind
     * 0, which both closes the channel and passes it with each drained element.
     */
    public final void invoke(Throwable cause) {
        switch (this.kind) {
            case 0: {
                ((Function1) this.first).invoke(cause);
                ChannelHolder channelHolder = (ChannelHolder) this.second;
                ChannelImpl channel = (ChannelImpl) channelHolder.channel;
                Symbol noCloseCause = ChannelConstants.NO_CLOSE_CAUSE;
                boolean closedHere;
                // Stores cause only while no close cause is set, so closedHere is true just for
                // the call that won and a lost race keeps the earlier cause; the loop repeats only
                // when the CAS failed yet the field still holds NO_CLOSE_CAUSE.
                while (true) {
                    AtomicReferenceFieldUpdater closeCauseUpdater = ChannelImpl.closeCauseUpdater;
                    if (closeCauseUpdater.compareAndSet(channel, noCloseCause, cause)) {
                        closedHere = true;
                        break;
                    }
                    if (closeCauseUpdater.get(channel) != noCloseCause) {
                        closedHere = false;
                        break;
                    }
                }
                // The top four bits of the status hold the close state, the rest the sender counter.
                AtomicLongFieldUpdater statusUpdater;
                long status;
                long counter;
                int newState;
                do {
                    statusUpdater = ChannelImpl.statusUpdater;
                    status = statusUpdater.get(channel);
                    // State 0 becomes 2 and state 1 becomes 3; any other state is left alone. The
                    // mask COUNTER_MASK is 2^60 - 1, so the counter survives: state 0 with
                    // counter 5 becomes (2 << 60) + 5.
                    int state = (int) (status >> 60);
                    if (state != 0) {
                        if (state != 1) {
                            break;
                        }
                        counter = status & ChannelImpl.COUNTER_MASK;
                        newState = 3;
                    } else {
                        counter = status & ChannelImpl.COUNTER_MASK;
                        newState = 2;
                    }
                } while (!statusUpdater.compareAndSet(channel, status, ((long) newState << 60) + counter));
                // onClosed runs after both the cause and the status are updated, whether or not
                // this call won the race for the cause.
                channel.onClosed();
                // Only the call that set the cause runs the close handler, so this path runs it at
                // most once.
                if (closedHere) {
                    closeHandler:
                    while (true) {
                        AtomicReferenceFieldUpdater closeHandlerUpdater = ChannelImpl.closeHandlerUpdater;
                        Object handler = closeHandlerUpdater.get(channel);
                        // With no handler installed the slot becomes CLOSE_HANDLER_CLOSED;
                        // otherwise it becomes CLOSE_HANDLER_INVOKED before the handler is called,
                        // marking it used.
                        Symbol marker = handler == null ? ChannelConstants.CLOSE_HANDLER_CLOSED : ChannelConstants.CLOSE_HANDLER_INVOKED;
                        // While the slot still equals the value read, a failed CAS is retried;
                        // once the slot changes, the outer loop rereads the handler and picks the
                        // marker again.
                        do {
                            if (closeHandlerUpdater.compareAndSet(channel, handler, marker)) {
                                if (handler == null) {
                                    break closeHandler;
                                }
                                TypeIntrinsics.beforeCheckcastToFunctionOfArity(handler, 1);
                                ((Function1) handler).invoke((Throwable) ChannelImpl.closeCauseUpdater.get(channel));
                                break closeHandler;
                            }
                        } while (closeHandlerUpdater.get(channel) == handler);
                    }
                }
                // Hand every element still queued to the undelivered-element callback.
                Unit delivered;
                // Each pass makes one receive attempt; only a ChannelEmpty result, mapped to null,
                // ends the loop, and every other result is passed to third together with cause.
                do {
                    ChannelImpl queue = (ChannelImpl) channelHolder.channel;
                    AtomicLongFieldUpdater receiversUpdater = ChannelImpl.receiversUpdater;
                    long received = receiversUpdater.get(queue);
                    long queueStatus = ChannelImpl.statusUpdater.get(queue);
                    Object result;
                    tryReceive:
                    {
                        // When isClosed reports the channel closed for this status, the attempt
                        // wraps the stored close cause in a ClosedValue.
                        if (queue.isClosed(queueStatus, true)) {
                            result = new ClosedValue((Throwable) ChannelImpl.closeCauseUpdater.get(queue));
                        } else {
                            ChannelEmpty empty = ChannelResults.EMPTY;
                            // Elements may remain only while the receivers count trails the sender
                            // counter: received 3 with counter 5 means cells 3 and 4 are tried,
                            // while received 5 gives EMPTY at once.
                            if (received < (queueStatus & ChannelImpl.COUNTER_MASK)) {
                                Symbol waiter = ChannelConstants.INTERRUPTED_RECEIVE;
                                Segment segment = (Segment) ChannelImpl.receiveSegmentUpdater.get(queue);
                                while (!queue.isClosed(ChannelImpl.statusUpdater.get(queue), true)) {
                                    // getAndIncrement claims the next cell index, which maps to
                                    // segment index / SEGMENT_SIZE and cell index % SEGMENT_SIZE;
                                    // if SEGMENT_SIZE were 32, index 70 would be segment 2, cell
                                    // 6.
                                    long index = receiversUpdater.getAndIncrement(queue);
                                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                    long segmentId = index / segmentSize;
                                    int cell = (int) (index % segmentSize);
                                    Segment current;
                                    // The cached segment is reused when its id matches; otherwise
                                    // findSegment looks it up, and a null result skips this index
                                    // and claims the next one.
                                    if (segment.id != segmentId) {
                                        current = queue.findSegment(segmentId, segment);
                                        if (current == null) {
                                            continue;
                                        }
                                    } else {
                                        current = segment;
                                    }
                                    // tryReceiveCell can return the element, SUSPEND,
                                    // SUSPEND_NO_WAITER or FAILED, and each case is handled below.
                                    result = queue.tryReceiveCell(current, cell, index, waiter);
                                    // On SUSPEND the attempt gives up the cell: cancellation is
                                    // registered only when the waiter is an OnCancellation, the
                                    // buffer expansion for this index is awaited, the cell is
                                    // cleaned and the result becomes empty.
                                    if (result == ChannelConstants.SUSPEND) {
                                        OnCancellation onCancellation;
                                        if ((Object) waiter instanceof OnCancellation) {
                                            onCancellation = (OnCancellation) (Object) waiter;
                                        } else {
                                            onCancellation = null;
                                        }
                                        if (onCancellation != null) {
                                            onCancellation.invokeOnCancellation(current, cell);
                                        }
                                        queue.awaitBufferExpansion(index);
                                        current.onCellCleaned();
                                        result = empty;
                                        break tryReceive;
                                    }
                                    // Any result other than FAILED is the element itself, or
                                    // SUSPEND_NO_WAITER, which throws; clearPrevious runs before
                                    // the element is returned.
                                    if (result != ChannelConstants.FAILED) {
                                        if (result == ChannelConstants.SUSPEND_NO_WAITER) {
                                            throw new IllegalStateException("unexpected");
                                        }
                                        current.clearPrevious();
                                        break tryReceive;
                                    }
                                    // FAILED means this cell held nothing to take; the previous
                                    // link is cleared only when index is below bufferEnd, and the
                                    // next pass starts from current.
                                    if (index < queue.bufferEnd()) {
                                        current.clearPrevious();
                                    }
                                    segment = current;
                                }
                                // Reached once the channel is seen closed inside the loop, so the
                                // result wraps the close cause.
                                result = new ClosedValue((Throwable) ChannelImpl.closeCauseUpdater.get(queue));
                            } else {
                                result = empty;
                            }
                        }
                    }
                    // Mapping ChannelEmpty to null is what ends the drain loop below.
                    if (result instanceof ChannelEmpty) {
                        result = null;
                    }
                    if (result == null) {
                        delivered = null;
                    } else {
                        ((Function2) this.third).invoke(result, cause);
                        delivered = Unit.INSTANCE;
                    }
                } while (delivered != null);
                return;
            }
            case 5:
                // NO_ELEMENT in first means no element is held, so nothing is reported; otherwise
                // the element goes to the channel's onUndelivered with the select's context.
                if (this.first != ChannelConstants.NO_ELEMENT) {
                    Function1 onUndelivered = ((ChannelImpl) this.second).onUndelivered;
                    OnUndeliveredElementKt.callUndeliveredElement(onUndelivered, this.first, ((SelectInstance) this.third).getContext());
                }
                return;
            default: {
                // Here first is the callback, second the element and third the context; a failure
                // in the callback comes back wrapped instead of thrown and is handed to the
                // context's exception handler.
                Function1 onUndelivered = (Function1) this.first;
                CoroutineContext context = (CoroutineContext) this.third;
                UndeliveredElementException failure = OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndelivered, this.second, null);
                if (failure != null) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
                }
                return;
            }
        }
    }

    /**
     * Kind 0, kind 5 and unlisted kinds treat value as the cause for invoke(Throwable), kinds 3
     * and 4 ignore it and run onMoreClicked, and kinds 1 and 2 use it as shown; all except kind 1
     * return Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invoke((Throwable) value);
                return unit;
            case 1: {
                NavBackStackEntry backStackEntry = (NavBackStackEntry) value;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                NavDestination destination = backStackEntry.getDestination();
                NavBackStackEntry result = null;
                // getDestination is typed NavDestination, so this instanceof test only turns a
                // null destination into the null path.
                if (!(destination instanceof NavDestination)) {
                    destination = null;
                }
                if (destination != null) {
                    Navigator navigator = (Navigator) this.first;
                    Bundle arguments = backStackEntry.getArguments();
                    NavigatorExtras extras = (NavigatorExtras) this.second;
                    ValueChecks.check(this.third);
                    NavDestination navigatedDestination = navigator.navigate(destination, arguments, extras);
                    // A null navigation result drops the entry and returns null; a different
                    // destination gets a new entry built from its default arguments plus the old
                    // ones, the controller's lifecycle state and view model; the same destination
                    // keeps the original entry.
                    if (navigatedDestination == null) {
                        backStackEntry = null;
                    } else if (!Intrinsics.areEqual(navigatedDestination, destination)) {
                        NavigatorState navigatorState = navigator.getState();
                        Bundle bundle = navigatedDestination.addInDefaultArgs(backStackEntry.getArguments());
                        NavController navController = navigatorState.controller;
                        backStackEntry = NavBackStackHelper.createEntry(navController.context, navigatedDestination, bundle, navController.getLifecycleState(), navController.viewModel);
                    }
                    result = backStackEntry;
                }
                return result;
            }
            case 2: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) value;
                FragmentHolder fragmentHolder = (FragmentHolder) this.first;
                // The fragment counts as pending when any pair in pendingTags has a first element
                // equal to its tag; areEqual is null-safe, so a null tag matches a null first
                // element.
                ArrayList tags = fragmentHolder.pendingTags;
                Fragment fragment = (Fragment) this.second;
                boolean pending = false;
                Iterator it = tags.iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((kotlin.Pair) it.next()).getFirst(), fragment.getTag())) {
                        pending = true;
                        break;
                    }
                }
                // An observer is added only when an owner was delivered, the fragment is not
                // pending and its view lifecycle has reached at least CREATED; observerFactory
                // builds it from the back-stack entry in third.
                if (lifecycleOwner != null && !pending) {
                    Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        lifecycle.addObserver((LifecycleObserver) fragmentHolder.observerFactory.invoke((NavBackStackEntry) this.third));
                    }
                }
                return unit;
            }
            // Kinds 3 and 4 both call onMoreClicked, which branches on kind again, sending kind 4
            // to the forwarding branch.
            case 3:
                onMoreClicked();
                return unit;
            case 4:
                onMoreClicked();
                return unit;
            case 5:
                invoke((Throwable) value);
                return unit;
            default:
                invoke((Throwable) value);
                return unit;
        }
    }
}
