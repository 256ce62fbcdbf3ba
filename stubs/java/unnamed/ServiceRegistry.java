package unnamed;

import com.google.firebase.FirebaseApp;

/**
 * Another name the code uses for the Firebase default app (stand-in FirebaseApp).
 */
public class ServiceRegistry extends FirebaseApp {
}
