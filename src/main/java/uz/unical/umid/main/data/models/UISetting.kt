/*
 * Holds an optional currency and a required prefix, compared by reference.
 */
package uz.unical.umid.main.data.models

class UISetting(val currency: String?, val prefix: String)
