/*
 * Declares the single entry point that fills an FCM instance's injected fields.
 */
package uz.unical.umid.main.service;

public interface FCM_GeneratedInjector {
  void injectFCM(FCM fcm);
}
