/*
 * Interface holding one SharedStore, built at initialization with a StoreCache constructed with
 * 16.
 */
package app.core;

public interface SharedStoreHolder {
  SharedStore STORE = createStore();

  static SharedStore createStore() {
    SharedStore store = new SharedStore() {};
    store.cache = new StoreCache(16);
    return store;
  }
}
