package com.ixromex.multiserviceoperator.managers;

/**
 * Injected into the dialogs beside the other managers; the app reads JSON through MainApplication.getgson().
 */
public class GsonManager {
}
