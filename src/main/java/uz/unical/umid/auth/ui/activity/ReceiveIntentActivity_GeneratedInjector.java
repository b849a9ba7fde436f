/*
 * Declares the entry point a component uses to inject a ReceiveIntentActivity.
 */
package uz.unical.umid.auth.ui.activity;

public interface ReceiveIntentActivity_GeneratedInjector {
  void injectReceiveIntentActivity(ReceiveIntentActivity receiveIntentActivity);
}
