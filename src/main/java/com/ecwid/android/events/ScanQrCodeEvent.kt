package com.ecwid.android.events

/** Asks the screen in front to open the QR code scanner for a login code. */
class ScanQrCodeEvent
