/*
 * Central registry mapping message content classes, input types and suggestion types to the
 * providers that render or handle them. One process-wide instance is built by initInstance, whose
 * init fills the input, message and suggestion tables; getInstance only returns it afterwards.
 * Message providers are registered through their class annotation, which keys three parallel maps
 * (tag, provider, view-type index) by the same content class. The input-provider methods fan
 * lifecycle events and the current conversation out to each registered input provider.
 */
package io.rong.im.common;

import android.content.Context;
import android.view.View;

import com.valvirel.genius.fragment.MessageInputFragment;

import io.rong.im.model.ProviderTag;
import io.rong.im.provider.LocationProvider;
import io.rong.im.provider.input.CameraInputProvider;
import io.rong.im.provider.input.ImageInputProvider;
import io.rong.im.provider.input.InputProvider;
import io.rong.im.provider.input.LocationInputProvider;
import io.rong.im.provider.input.TextInputProvider;
import io.rong.im.provider.input.VoiceInputProvider;
import io.rong.im.provider.message.CoffeeCardProvider;
import io.rong.im.provider.message.ConnectingFlightProvider;
import io.rong.im.provider.message.CourierItemProvider;
import io.rong.im.provider.message.FlightGAndBProvider;
import io.rong.im.provider.message.FlightItemProvider;
import io.rong.im.provider.message.FlightListProvider;
import io.rong.im.provider.message.IContainerItemProvider;
import io.rong.im.provider.message.ImageMessageItemProvider;
import io.rong.im.provider.message.LinkTextItemProvider;
import io.rong.im.provider.message.OKTaxiItemProvider;
import io.rong.im.provider.message.OrderCardProvider;
import io.rong.im.provider.message.ProductProvider;
import io.rong.im.provider.message.ServiceInfoProvider;
import io.rong.im.provider.message.TaxiCardProvider;
import io.rong.im.provider.message.TextMessageItemProvider;
import rong.im.provider.message.VoiceMessageItemProvider;
import io.rong.im.provider.message.WeatherCurrentProvider;
import io.rong.im.provider.message.WeatherOfDayProvider;
import io.rong.im.provider.sug.SugProvider;
import io.rong.im.provider.sug.TipsProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public class ProviderFactory {

    public enum SugType {
        Tips,
        Time,
        Location,
        Map
    }

    public enum InputType {
        Text,
        Voice,
        Image,
        Camera,
        Location
    }

    /**
     * Returned by getMessageProviderTag for any class without a registered tag.
     */
    private ProviderTag mDefaultProviderTag;

    private HashMap<InputType, InputProvider> mInputProviders = new HashMap<InputType, InputProvider>();

    /**
     * This map, mProviderMap and mMsgIndex share keys: registerMessageTemplate writes all three
     * for the same content class, so a class has a tag, provider and index together or none of
     * them.
     */
    private HashMap<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> mMessageProviders = new HashMap<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider>();

    private HashMap<String, IContainerItemProvider.ConversationProvider> mConversationProviderMap = new HashMap<String, IContainerItemProvider.ConversationProvider>();

    private HashMap<Class<? extends MessageContent>, ProviderTag> mProviderMap = new HashMap<Class<? extends MessageContent>, ProviderTag>();

    /**
     * View-type index per content class; the values come from the caller of
     * registerMessageTemplate, 0 to 16 in init.
     */
    private HashMap<Class<? extends MessageContent>, Integer> mMsgIndex = new HashMap<Class<? extends MessageContent>, Integer>();

    /**
     * Only Tips gets a provider in init; the other suggestion types have no entry.
     */
    private HashMap<SugType, SugProvider> mSugProviders = new HashMap<>();

    private static ProviderFactory sInstance;

    private ProviderFactory(Context context) {
        init(context);
    }

    /**
     * Double-checked locking: the outer check skips the lock once built, the inner one stops two
     * threads that both saw null from each building an instance. The Context of the first call is
     * the one every provider keeps; later contexts are ignored.
     */
    public static ProviderFactory initInstance(Context context) {
        if (sInstance == null) {
            synchronized (ProviderFactory.class) {
                if (sInstance == null) {
                    sInstance = new ProviderFactory(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Must follow initInstance; it throws instead of building lazily, since no Context is
     * available here.
     */
    public static ProviderFactory getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("ProviderFactory not inited");
        }
        return sInstance;
    }

    /**
     * Each put or registration replaces any earlier entry with the same key, so the order here
     * matters only if two providers share a content class.
     */
    private void init(Context context) {
        // input providers
        mInputProviders.put(InputType.Text, new TextInputProvider(context));
        mInputProviders.put(InputType.Voice, new VoiceInputProvider(context));
        mInputProviders.put(InputType.Camera, new CameraInputProvider(context));
        mInputProviders.put(InputType.Location, new LocationInputProvider(context,
            new LocationProvider() {
                @Override
                public void onStartLocation(Context context, LocationCallback callback) {

                }
            }));
        mInputProviders.put(InputType.Image, new ImageInputProvider(context));

        // message type
        registerMessageTemplate(0, new TextMessageItemProvider());
        registerMessageTemplate(1, new ServiceInfoProvider());
        registerMessageTemplate(2, new ProductProvider());
        registerMessageTemplate(3, new OrderCardProvider());
        registerMessageTemplate(4, new ImageMessageItemProvider());
        registerMessageTemplate(5, new LinkTextItemProvider());
        registerMessageTemplate(6, new TaxiCardProvider(context));
        registerMessageTemplate(7, new FlightItemProvider(context));
        registerMessageTemplate(8, new WeatherCurrentProvider(context));
        registerMessageTemplate(9, new WeatherOfDayProvider(context));
        registerMessageTemplate(10, new VoiceMessageItemProvider(context));
        registerMessageTemplate(11, new OKTaxiItemProvider());
        registerMessageTemplate(12, new CoffeeCardProvider());
        registerMessageTemplate(13, new CourierItemProvider());
        registerMessageTemplate(14, new FlightListProvider());
        registerMessageTemplate(15, new FlightGAndBProvider());
        registerMessageTemplate(16, new ConnectingFlightProvider());

        // sug providers
        mSugProviders.put(SugType.Tips, new TipsProvider());
    }

    public void registerMessageTemplate(int index,
                                        IContainerItemProvider.MessageProvider provider) {
        // The content class comes from the ProviderTag on the provider's runtime class; a provider
        // without one is rejected with a RuntimeException before any map changes.
        Class<?> cls = provider.getClass();
        Annotation annotation = cls.getAnnotation(ProviderTag.class);
        if (annotation == null) {
            throw new RuntimeException("ProviderTag not def MessageContent type");
        }

        ProviderTag tag = (ProviderTag) annotation;
        Class<? extends MessageContent> msgContent = tag.messageContent();
        // Registering a content class again overwrites its tag, provider and index.
        mProviderMap.put(msgContent, tag);

        mMessageProviders.put(msgContent, provider);

        mMsgIndex.put(msgContent, index);
    }

    /**
     * Counts distinct content classes, not calls: two providers for one class count once.
     */
    public int getMsgTypeCount() {
        return mMsgIndex.size();
    }

    /**
     * Unregistered classes fall back to the index stored for TextMessage, which must be
     * registered, or unboxing the null lookup throws NullPointerException. If TextMessage maps to
     * 0, any unknown class also gets 0.
     */
    public int getMsgType(Class<? extends MessageContent> object) {

        int value = 0;

        if (mMsgIndex.containsKey(object)) {
            value = mMsgIndex.get(object);
        } else {
            value = mMsgIndex.get(TextMessage.class);
        }

        return value;
    }

    /**
     * Returns null instead of failing when no provider is registered for the class.
     */
    public View inflateMessageView(Context context, Class<? extends MessageContent> provider) {
        IContainerItemProvider.MessageProvider template = mMessageProviders.get(provider);
        return template == null ? null : template.newView(context);
    }

    public IContainerItemProvider.MessageProvider getMessageProvider(Class<? extends MessageContent> messageClass) {
        return mMessageProviders.get(messageClass);
    }

    public IContainerItemProvider.ConversationProvider getConversationTemplate(String name) {
        return mConversationProviderMap.get(name);
    }

    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> provider) {
        // An unregistered class gets mDefaultProviderTag instead of a null lookup.
        return !mProviderMap.containsKey(provider) ? mDefaultProviderTag : mProviderMap.get(provider);
    }

    public InputProvider getInputProvider(InputType type) {
        return mInputProviders.get(type);
    }

    /**
     * Each input provider receives the same fragment; HashMap iteration means the order of these
     * calls is not fixed.
     */
    public void attachFragmentForInput(MessageInputFragment fragment) {
        for (Map.Entry<InputType, InputProvider> entry : mInputProviders
            .entrySet()) {
            entry.getValue().onAttached(fragment);
        }
    }

    /**
     * Keeps every input provider pointed at the same conversation.
     */
    public void setCurrentConversation(Conversation conversation) {
        for (Map.Entry<InputType, InputProvider> entry : mInputProviders
            .entrySet()) {
            entry.getValue().setCurrentConversation(conversation);
        }
    }

    /**
     * Counterpart of attachFragmentForInput, notifying each input provider that the fragment is
     * gone.
     */
    public void onDetachFragment() {
        for (Map.Entry<InputType, InputProvider> entry : mInputProviders
            .entrySet()) {
            entry.getValue().onDetached();
        }
    }

}
