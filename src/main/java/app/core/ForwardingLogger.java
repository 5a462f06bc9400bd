/*
 * Turns connection callbacks into events posted on an EventDispatcher, and hands report calls to
 * ReporterSupport with this object as the reporter. The connected and failure callbacks each post
 * one EventWrapper. isConnected wraps a StatusSignal twice, first in an EventWrapper and then in a
 * NestedEvent.
 */
package app.core;

public final class ForwardingLogger
    implements EventReporter, ConnectionListener {

  public final EventDispatcher delegate;

  public ForwardingLogger(EventDispatcher delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  public EventDispatcher getDelegate() {
    return this.delegate;
  }

  @Override
  public void report(String message) {
    ReporterSupport.report(this, message);
  }

  @Override
  public void isConnected() {
    this.dispatch(
    new NestedEvent(
    new EventWrapper(
    new StatusSignal())));
  }

  /**
   * Every callback posts through here, so the delegate receives events in the order the callbacks
   * run.
   */
  public void dispatch(DispatchEvent event) {
    this.delegate.post(event);
  }

  @Override
  public void reportFields(FieldDescriptor[] descriptors, FieldDescriptor descriptor) {
    ReporterSupport.reportFields(this, descriptors, descriptor);
  }

  @Override
  public void onConnected() {
    this.dispatch(new EventWrapper(new ConnectedSignal()));
  }

  @Override
  public void reportField(String name, FieldDescriptor descriptor) {
    ReporterSupport.reportField(this, name, descriptor);
  }

  @Override
  public EventReporter newInstance() {
    // The new instance gets its own EventDispatcher built with 1, not this instance's delegate.
    return new ForwardingLogger(new EventDispatcher(1));
  }

  @Override
  public void onConnectionFailed() {
    this.dispatch(new EventWrapper(new FailureSignal()));
  }
}
