/*
 * Logs each incoming push message's sender and each newly issued registration token through
 * LogFacade, each prefixed with a text from AppConfig, and does nothing else with them.
 */
package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.config.AppConfig;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("1001") + remoteMessage.getFrom());
    }

    @Override
    public void onNewToken(String refreshedToken) {
        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("1002") + refreshedToken);
    }

}
