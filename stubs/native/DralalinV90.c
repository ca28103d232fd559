/* Stand-in for the card reader's native library libDralalinV90 (not available here): V50SDK loads it by name; it
   holds nothing, since the stand-in com.example.JniClient does the library's work in Java. */
