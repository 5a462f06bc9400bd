/*
 * Posts one fixed event, with its own event code and payload, to the bus of the ServiceHub reached
 * through host.payload, which must be a SurfaceCallbackAdapter. Each constructor records the host
 * and an id, and run switches on that id to pick the event. Cases 1 and 2 send to a target
 * resolved from an ExecutorHandle in the bus defaults; every other case sends to bus.getTarget().
 */
package app.core;

public final class RequestRunnable implements Runnable {
  public final int id;
  public final ActivityHolder3 host;
   /**
    * This overload always gives id 1.
    */
   public RequestRunnable(final ActivityHolder3 activityHolder, int value, long j) {

      super();
      this.id = 1;
      this.host = activityHolder;
   }

   /**
    * The same argument types in the other order give id 2.
    */
   public RequestRunnable(final ActivityHolder3 activityHolder, final long elapsed, final int value) {
      super();
      this.id = 2;
     this.host = activityHolder;
   }

   /**
    * Only this overload takes id from the caller, so it is the way to reach ids 3 and 4 and any id
    * handled by the default branch.
    */
   public RequestRunnable(final ActivityHolder3 host, Object arg, final int id) {

      super();
      this.id = id;
      this.host = host;
   }


   /**
    * This overload always gives id 0.
    */
   public RequestRunnable(final ActivityHolder3 host, String key, long from, long to) {
      super();
      this.id = 0;
      this.host = host;
   }

   /**
    * This overload always gives id 5.
    */
   public RequestRunnable(final ActivityHolder3 host, ItemEntry startOrResume, ItemSorter itemSorter) {
      super();
      this.id = 5;
      this.host = host;
   }


   @Override
   public final void run() {

      int id = this.id;
      switch(id){
         case 0: {
            int type = EventCodes.value;
            EventSink bus = ((SurfaceCallbackAdapter) host.payload).host.bus;
            bus.send(bus.getTarget(), 1016, new IntPayload(14));
            break;
         }
         case 1: {
            int type = EventCodes.value;
            EventSink bus = ((SurfaceCallbackAdapter) host.payload).host.bus;
            // bus.defaults.mode must hold an ExecutorHandle here, or the cast fails before
            // anything is sent.
            ExecutorHandle executorhandle = (ExecutorHandle)bus.defaults.mode;
            bus.send(bus.resolve(executorhandle),1018, new IntPayload(0));
            break;
         }
         case 2: {
            int type = EventCodes.value;
            EventSink bus = ((SurfaceCallbackAdapter) host.payload).host.bus;
            ExecutorHandle  executorhandle = (ExecutorHandle)bus.defaults.mode;
            bus.send(bus.resolve(executorhandle), 1021, new IntPayload(6));
            break;
         }
         case 3:{
            int type = EventCodes.value;
            EventSink bus = ((SurfaceCallbackAdapter) host.payload).host.bus;
            bus.send(bus.getTarget(),1030, new EventPayload(21));
            break;
         }
         case 4: {
            int type = EventCodes.value;
            ServiceHub host = ((SurfaceCallbackAdapter) this.host.payload).host;
            // getClass throws if the hub is null, so a missing hub fails before the bus is read.
            host.getClass();
            EventSink bus = host.bus;
            bus.send(bus.getTarget(),1015, new IntPayload(11));
            break;
         }
         case 5: {
            int type = EventCodes.value;
            ServiceHub host = ((SurfaceCallbackAdapter) this.host.payload).host;
            host.getClass();
            EventSink bus = host.bus;
            bus.send(bus.getTarget(),1017, new IntPayload(9));
            break;
         }
         default: {
            int type = EventCodes.value;
            EventSink bus = ((SurfaceCallbackAdapter) host.payload).host.bus;
            // Like case 3, this branch sends an EventPayload, where the other cases send an
            // IntPayload.
            bus.send(bus.getTarget(),1019, new EventPayload(29));
         }
      }
   }
}
