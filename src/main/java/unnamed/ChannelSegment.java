/*
 * Stores the slots of one segment of a BufferedChannel in a single atomic array, each slot's
 * element and state side by side. Elements use plain reads and lazySet writes, while states change
 * through set, compare-and-set or get-and-set. onCancellation loops over a cancelled waiter's slot
 * state until it moves the slot, finds it already handled, or finds an unexpected state;
 * onSlotProcessed may then notify the channel and calls tryRemove.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class ChannelSegment extends Segment {
  public final BufferedChannel channel;
  /**
   * Two entries per slot: the element at index*2 and the state at index*2+1, so a segment of size
   * b needs 2*b entries; slot 3 uses entries 6 and 7.
   */
  public final AtomicReferenceArray data;

  public ChannelSegment(long id, ChannelSegment p, BufferedChannel channel, int pointers) {
    super(id, p, pointers);
    this.channel = channel;
    this.data = new AtomicReferenceArray(BufferedChannelKt.b * 2);
  }

  @Override
  public int getSegmentSize() {
    return BufferedChannelKt.b;
  }

  public final Object getElement(int index) {
    return this.data.get(index * 2);
  }

  /**
   * lazySet is an ordered write that may reach other threads later than a volatile set would.
   */
  public final void setElement(int index, Object element) {
    this.data.lazySet(index * 2, element);
  }

  public final void replaceElement(int index, Object element) {
    this.setElement(index, element);
  }

  public final void clearElement(int index) {
    this.setElement(index, null);
  }

  /**
   * Returns what the slot held and leaves null behind.
   */
  public final Object takeElement(int index) {
    Object node = this.getElement(index);
    this.clearElement(index);
    return node;
  }

  public final Object getState(int index) {
    return this.data.get(index * 2 + 1);
  }

  public final void setState(int index, Object state) {
    this.data.set(index * 2 + 1, state);
  }

  /**
   * Succeeds only if the state is still from, compared by reference; onCancellation retries when
   * it fails.
   */
  public final boolean casState(int index, Object from, Object to) {
    return this.data.compareAndSet(index * 2 + 1, from, to);
  }

  public final Object exchangeState(int index, Object update) {
    return this.data.getAndSet(index * 2 + 1, update);
  }

  /**
   * checkNotNull throws if channel is null, so callers get a non-null channel or an exception.
   */
  public final BufferedChannel getChannel() {
    BufferedChannel bufferedChannel = this.channel;
    Intrinsics.checkNotNull(bufferedChannel);
    return bufferedChannel;
  }

  /**
   * When waiterEB is true, x0 gets the slot's index across the whole channel, id times segment
   * size plus index; with id 2, size 32 and index 5 that is 69. tryRemove runs in either case.
   */
  public final void onSlotProcessed(int index, boolean waiterEB) {
    if (waiterEB) {
      this.getChannel().x0(this.id * BufferedChannelKt.b + index);
    }
    this.tryRemove();
  }

  @Override
  public void onCancellation(int index, Throwable cause, CoroutineContext context) {
    // An index at or above the segment size marks a receiver and is shifted back into slot range;
    // with size 32, index 35 becomes receiver slot 3.
    int segmentSize = BufferedChannelKt.b;
    boolean receiver = index >= segmentSize;
    if (receiver) {
      index -= segmentSize;
    }
    int slot = index;
    // Read once before the loop so it can still go to the undelivered-element handler after the
    // slot is cleared.
    Object element = this.getElement(slot);
    do {
      Object state = this.getState(slot);
      if (!(state instanceof SendingState) && !(state instanceof ClosedState)) {
        // For j() or i() the element is cleared and, for a receiver, passed to the channel's
        // handler c if set; the state is left unchanged.
        if (state != BufferedChannelKt.j() &&
                state != BufferedChannelKt.i()) {
          // For p() or q() nothing is done and the loop rereads the state until it changes; f(), d
          // and z() end the loop, and any other state throws IllegalStateException.
          if (state != BufferedChannelKt.p() &&
                  state != BufferedChannelKt.q()) {
            if (state != BufferedChannelKt.f() &&
                    state != BufferedChannelKt.d) {
              if (state == BufferedChannelKt.z()) break;
              throw new IllegalStateException(("unexpected state: " + state).toString());
            }
            break;
          }
        } else {
          this.clearElement(slot);
          if (receiver) {
            Predicate onUndeliveredElement = this.getChannel().c;
            if (onUndeliveredElement != null) {
              OnUndeliveredElementKt.b(onUndeliveredElement, element, context);
            }
          }
          return;
        }
      } else {
        // A receiver's slot moves to j(), a sender's to i(); if another thread changed the state
        // first the CAS fails and the loop rereads it. waiterEB is !receiver, so only a cancelled
        // sender reaches x0.
        boolean updated = this.casState(slot, state, receiver ? BufferedChannelKt.j() : BufferedChannelKt.i());
        if (updated) {
          this.clearElement(slot);
          this.onSlotProcessed(slot, !receiver);
          if (receiver) {
            Predicate onUndeliveredElement = this.getChannel().c;
            if (onUndeliveredElement != null) {
              OnUndeliveredElementKt.b(onUndeliveredElement, element, context);
            }
          }
          return;
        }
      }
    } while (true);
  }
}
