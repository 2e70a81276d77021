package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

import status.StatusCode;
import status.StatusInfo;
import status.UnknownStatusException;

public final class ParcelableFactory
        implements Parcelable.Creator {

    public ParcelableFactory(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (typeId) {
            case 0: {
                int i = e_2.u1(parcel);
                byte[] bArr = null;
                Double d = null;
                String firstText = null;
                ArrayList list = null;
                Integer integer = null;
                NamedValue namedValue = null;
                String secondText = null;
                MultiRecord multiRecord = null;
                Long l1 = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    switch (c) {
                        case 4:
                            firstText = e_2.P(j, parcel);
                            break;
                        case 5:
                            list = e_2.T(parcel, j, ChannelItem.CREATOR);
                            break;
                        case 6:
                            integer = e_2.S0(j, parcel);
                            break;
                        case 7:
                            namedValue = (NamedValue) e_2.N(parcel, j, NamedValue.CREATOR);
                            break;
                        case 8:
                            secondText = e_2.P(j, parcel);
                            break;
                        case 3:
                            d = e_2.O0(j, parcel);
                            break;
                        case 2:
                            bArr = e_2.K(j, parcel);
                            break;
                        case 9:
                            multiRecord = (MultiRecord) e_2.N(parcel, j, MultiRecord.CREATOR);
                            break;
                        case 10:
                            l1 = e_2.U0(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new ChannelDescriptor(bArr, d, firstText, list, integer, namedValue, secondText, multiRecord, l1);
            }
            case 1: {
                int i = e_2.u1(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    switch ((char) j) {
                        case 2:
                            firstText = e_2.P(j, parcel);
                            break;
                        case 3:
                            secondText = e_2.P(j, parcel);
                            break;
                        case 4:
                            thirdText = e_2.P(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new StatusPair(firstText, secondText, thirdText);
            }
            case 2: {
                String str = parcel.readString();
                try {
                    ParsedToken token = ParsedToken.fromString(str);
                    return token;
                } catch (TokenParseException e) {
                    throw new RuntimeException(e);
                }
            }
            case 3: {
                int i = e_2.u1(parcel);

                String firstText = null;
                String secondText = null;
                String thirdText = null;
                byte[] arr = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char character = (char) j;
                    switch (character) {
                        case 2:
                            arr = e_2.K(j, parcel);
                            break;
                        case 3:
                            firstText = e_2.P(j, parcel);
                            break;
                        case 4:
                            secondText = e_2.P(j, parcel);
                            break;
                        case 5:
                            thirdText = e_2.P(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }

                e_2.Y(i, parcel);
                return new ContentBlob(firstText, secondText, thirdText, arr);
            }
            case 4: {
                String tag = parcel.readString();
                try {
                    LocaleTag tagInstance = LocaleTag.fromString(tag != null ? tag : "");
                    return tagInstance;
                } catch (LocaleParseException e) {
                    throw new RuntimeException(e);
                }
            }
            case 5: {
                String scopeValue = parcel.readString();
                try {
                    return ScopeTag.fromString(scopeValue);
                } catch (ScopeParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 6: {
                String text = null;
                String subtext = null;

                int i = e_2.u1(parcel);
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    switch (c) {
                        case 2:
                            text = e_2.P(j, parcel);
                            break;
                        case 3:
                            subtext = e_2.P(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }

                e_2.Y(i, parcel);
                return new NamedValue(text, subtext);
            }
            case 7: {
                int i = e_2.u1(parcel);

                boolean flag = false;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    switch (c) {
                        case 1:
                            flag = e_2.L0(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new FlagHolder(flag);
            }
            case 8: {
                String modeValue = parcel.readString();
                try {
                    ModeToken mode = ModeToken.fromString(modeValue);
                    return mode;
                } catch (ModeParseException e) {
                    throw new RuntimeException(e);
                }
            }
            case 9: {
                int i = e_2.u1(parcel);

                ArrayList list1 = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    switch (c) {
                        case 1:
                            list1 = e_2.T(parcel, j, RangeValue.CREATOR);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }

                e_2.Y(i, parcel);
                return new ItemList(list1);
            }
            case 10: {
                String codeValue = parcel.readString();
                try {
                    TypeCode typeCode = TypeCode.fromString(codeValue);
                    return typeCode;
                } catch (TypeCodeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 11: {
                int i = e_2.u1(parcel);
                int rangeKind = 0;
                short startValue = 0;

                short endValue = 0;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    switch (c) {
                        case 1:
                            rangeKind = e_2.R0(j, parcel);
                            break;
                        case 2:
                            e_2.I1(parcel, j, 4);
                            startValue = (short) parcel.readInt();
                            break;
                        case 3:
                            e_2.I1(parcel, j, 4);
                            endValue = (short) parcel.readInt();
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }

                e_2.Y(i, parcel);
                return new RangeValue(rangeKind, startValue, endValue);
            }
            case 12: {
                int i = e_2.u1(parcel);

                ByteBundle byteBundle = null;
                ToggleRecord toggleRecord = null;
                FlaggedBytes flaggedBytes = null;
                ItemList itemList = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    switch (c) {
                        case 1:
                            itemList = (ItemList) e_2.N(parcel, j, ItemList.CREATOR);
                            break;
                        case 2:
                            byteBundle = (ByteBundle) e_2.N(parcel, j, ByteBundle.CREATOR);
                            break;
                        case 3:
                            toggleRecord = (ToggleRecord) e_2.N(parcel, j, ToggleRecord.CREATOR);
                            break;
                        case 4:
                            flaggedBytes = (FlaggedBytes) e_2.N(parcel, j, FlaggedBytes.CREATOR);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new CompoundRecord(itemList, byteBundle, toggleRecord, flaggedBytes);
            }
            case 13: {
                int i = e_2.u1(parcel);

                FlagRecord flagRecord = null;
                LinkRecord linkRecord = null;
                SpanRecord spanRecord = null;
                FlagHolder flagHolder = null;
                TextRecord textRecord = null;
                TimedBlobList timedBlobList = null;
                ExtraRecord extraRecord = null;
                PairRecord pairRecord = null;
                ThreeRecord threeRecord = null;
                TailRecord tailRecord = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    switch ((char) j) {
                        case 2:
                            textRecord = (TextRecord) e_2.N(parcel, j, TextRecord.CREATOR);
                            break;
                        case 3:
                            timedBlobList = (TimedBlobList) e_2.N(parcel, j, TimedBlobList.CREATOR);
                            break;
                        case 4:
                            flagHolder = (FlagHolder) e_2.N(parcel, j, FlagHolder.CREATOR);
                            break;
                        case 5:
                            extraRecord = (ExtraRecord) e_2.N(parcel, j, ExtraRecord.CREATOR);
                            break;
                        case 6:
                            pairRecord = (PairRecord) e_2.N(parcel, j, PairRecord.CREATOR);
                            break;
                        case 7:
                            threeRecord = (ThreeRecord) e_2.N(parcel, j, ThreeRecord.CREATOR);
                            break;
                        case 8:
                            flagRecord = (FlagRecord) e_2.N(parcel, j, FlagRecord.CREATOR);
                            break;
                        case 9:
                            spanRecord = (SpanRecord) e_2.N(parcel, j, SpanRecord.CREATOR);
                            break;
                        case 10:
                            linkRecord = (LinkRecord) e_2.N(parcel, j, LinkRecord.CREATOR);
                            break;
                        case 11:
                            tailRecord = (TailRecord) e_2.N(parcel, j, TailRecord.CREATOR);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new MultiRecord(textRecord, timedBlobList, flagHolder, extraRecord, pairRecord, threeRecord, flagRecord, spanRecord, linkRecord, tailRecord);
            }
            case 14: {
                boolean bool = false;
                int i = e_2.u1(parcel);
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char character = (char) j;
                    switch (character) {
                        case 1:
                            bool = e_2.L0(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new ToggleRecord(bool);
            }
            case 15: {
                int i = e_2.u1(parcel);
                byte[] byteArray = null;

                byte[] secondArray = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    switch (c) {
                        case 1:
                            byteArray = e_2.K(j, parcel);
                            break;
                        case 2:
                            secondArray = e_2.K(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new ByteBundle(byteArray, secondArray);
            }
            case 16: {
                int i = e_2.u1(parcel);
                byte[] bArr = null;
                boolean boolParam = false;

                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char character = (char) j;
                    switch (character) {
                        case 1:
                            boolParam = e_2.L0(j, parcel);
                            break;
                        case 2:
                            bArr = e_2.K(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new FlaggedBytes(bArr, boolParam);
            }
            case 17: {
                int i = e_2.u1(parcel);

                byte[] tailBlob = null;
                byte[] middleBlob = null;

                byte[] linkBlob = null;
                byte[] flagBlob = null;
                byte[] textBlob = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char character = (char) j;
                    switch (character) {
                        case 2:
                            middleBlob = e_2.K(j, parcel);
                            break;
                        case 3:
                            linkBlob = e_2.K(j, parcel);
                            break;
                        case 4:
                            flagBlob = e_2.K(j, parcel);
                            break;
                        case 5:
                            tailBlob = e_2.K(j, parcel);
                            break;
                        case 6:
                            textBlob = e_2.K(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new FiveBlobRecord(middleBlob, linkBlob, flagBlob, tailBlob, textBlob);
            }
            case 18: {
                int i = e_2.u1(parcel);

                byte[] bArr = null;
                String[] stringArray = null;
                byte[] hashBlob = null;

                byte[] nameBlob = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char character = (char) j;
                    switch (character) {
                        case 2:
                            bArr = e_2.K(j, parcel);
                            break;
                        case 3:
                            nameBlob = e_2.K(j, parcel);
                            break;
                        case 4:
                            hashBlob = e_2.K(j, parcel);
                            break;
                        case 5:
                            stringArray = e_2.Q(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new BlobListRecord(bArr, nameBlob, hashBlob, stringArray);
            }
            case 19: {
                int i = e_2.u1(parcel);
                int indexedValue = 0;
                String text = null;

                int nameIndex = 0;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    switch ((char) j) {
                        case 2:
                            indexedValue = e_2.R0(j, parcel);
                            break;
                        case 3:
                            text = e_2.P(j, parcel);
                            break;
                        case 4:
                            nameIndex = e_2.R0(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new IndexedRecord(indexedValue, text, nameIndex);
            }
            case 20: {
                int i = e_2.u1(parcel);
                String text = null;
                Boolean b = null;

                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char letter = (char) j;
                    switch (letter) {
                        case 2:
                            text = e_2.P(j, parcel);
                            break;
                        case 3:
                            b = e_2.M0(j, parcel);
                            break;
                        case 4:
                            firstText = e_2.P(j, parcel);
                            break;
                        case 5:
                            secondText = e_2.P(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new OptionalRecord(text, b, firstText, secondText);
            }
            case 21: {
                int i = e_2.u1(parcel);
                Uri uri = null;
                SessionHeader sessionHeader = null;

                byte[] reserved2 = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char l = (char) j;
                    if (l != '\u0002') {
                        if (l != '\u0003') {
                            if (l != '\u0004') {
                                e_2.j1(j, parcel);
                            } else {
                                reserved2 = e_2.K(j, parcel);
                            }
                        } else {
                            uri = (Uri) e_2.N(parcel, j, Uri.CREATOR);
                        }
                    } else {
                        sessionHeader = (SessionHeader) e_2.N(parcel, j, SessionHeader.CREATOR);
                    }
                }

                e_2.Y(i, parcel);
                return new UriRecord(sessionHeader, uri, reserved2);
            }
            case 22: {
                int i = e_2.u1(parcel);
                ChannelDescriptor channeldescriptor = null;
                Uri uri = null;
                byte[] extraBuffer = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char k = (char) j;
                    if (k != '\u0002') {
                        if (k != '\u0003') {
                            if (k != '\u0004') {
                                e_2.j1(j, parcel);
                            } else {
                                extraBuffer = e_2.K(j, parcel);
                            }
                        } else {
                            uri = (Uri) e_2.N(parcel, j, Uri.CREATOR);
                        }
                    } else {
                        channeldescriptor = (ChannelDescriptor) e_2.N(parcel, j, ChannelDescriptor.CREATOR);
                    }
                }
                e_2.Y(i, parcel);
                return new UriBlobRecord(channeldescriptor, uri, extraBuffer);
            }
            case 23: {
                int code = parcel.readInt();
                try {
                    EventKind instance = EventKind.fromCode(code);
                    return instance;
                } catch (EventKindException e) {
                    throw new RuntimeException(e);
                }
            }

            case 24: {
                int i = e_2.u1(parcel);
                byte[] bArr = null;
                byte[] reserved1 = null;
                byte[] payloadBlob = null;
                long legacyTimestamp = 0;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char letter = (char) j;
                    switch (letter) {
                        case 1:
                            legacyTimestamp = e_2.T0(j, parcel);
                            break;
                        case 2:
                            bArr = e_2.K(j, parcel);
                            break;
                        case 3:
                            reserved1 = e_2.K(j, parcel);
                            break;
                        case 4:
                            payloadBlob = e_2.K(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new TimedBlobs(legacyTimestamp, bArr, reserved1, payloadBlob);
            }
            case 25: {
                int i = e_2.u1(parcel);
                ArrayList list2 = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char timedValue = (char) j;
                    switch (timedValue) {
                        case 1:
                            list2 = e_2.T(parcel, j, TimedBlobs.CREATOR);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new TimedBlobList(list2);
            }
            case 26: {
                int i = e_2.u1(parcel);
                boolean active = false;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char flagValue = (char) j;
                    switch (flagValue) {
                        case 1:
                            active = e_2.L0(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                            break;
                    }
                }
                e_2.Y(i, parcel);
                return new FlagRecord(active);
            }
            case 27: {
                int code = parcel.readInt();
                try {
                    ErrorCodeHolder errorCode = ErrorCodeHolder.toErrorCode(code);
                    return errorCode;
                } catch (ErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            case 28: {
                int i = e_2.u1(parcel);
                String text = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    switch ((char) j) {
                        case 2:
                            text = e_2.P(j, parcel);
                            break;
                        default:
                            e_2.j1(j, parcel);
                    }
                }

                e_2.Y(i, parcel);
                return new TextRecord(text);
            }
            default: {
                int code = parcel.readInt();

                try {
                    // reading the field makes sure StatusInfo is initialized
                    Parcelable.Creator<StatusInfo> creator = StatusInfo.CREATOR;
                    StatusCode[] codes = StatusCode.values();
                    int length = codes.length;
                    for (int index = 0; index < length; index++) {
                        StatusCode statusCode = codes[index];
                        if (code == StatusCode.codeOf(statusCode)) {
                            return statusCode;
                        }
                    }
                    throw new UnknownStatusException(code);
                } catch (UnknownStatusException unknownStatusException) {
                    throw new RuntimeException(unknownStatusException);
                }
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        Object[] statusArray;
        switch (typeId) {
          case 0: statusArray = new ChannelDescriptor[i];
            break;
          case 1: statusArray = new StatusPair[i];
            break;
          case 2: statusArray = new ParsedToken[i];
            break;
          case 3: statusArray = new ContentBlob[i];
            break;
          case 4: statusArray = new LocaleTag[i];
            break;
          case 5: statusArray = new ScopeTag[i];
            break;
          case 6: statusArray = new NamedValue[i];
            break;
          case 7: statusArray = new FlagHolder[i];
            break;
          case 8: statusArray = new ModeToken[i];
            break;
          case 9: statusArray = new ItemList[i];
            break;
          case 10: statusArray = new TypeCode[i];
            break;
          case 11: statusArray = new RangeValue[i];
            break;
          case 12: statusArray = new CompoundRecord[i];
            break;
          case 13: statusArray = new MultiRecord[i];
            break;
          case 14: statusArray = new ToggleRecord[i];
            break;
          case 15: statusArray = new ByteBundle[i];
            break;
          case 16: statusArray = new FlaggedBytes[i];
            break;
          case 17: statusArray = new FiveBlobRecord[i];
            break;
          case 18: statusArray = new BlobListRecord[i];
            break;
          case 19: statusArray = new IndexedRecord[i];
            break;
          case 20: statusArray = new OptionalRecord[i];
            break;
          case 21: statusArray = new UriRecord[i];
            break;
          case 22: statusArray = new UriBlobRecord[i];
            break;
          case 23: statusArray = new EventKind[i];
            break;
          case 24: statusArray = new TimedBlobs[i];
            break;
          case 25: statusArray = new TimedBlobList[i];
            break;
          case 26: statusArray = new FlagRecord[i];
            break;
          case 27: statusArray = new ErrorCodeHolder[i];
            break;
          case 28: statusArray = new TextRecord[i];
            break;
          default: statusArray = new StatusCode[i];
            break;
        }
        return statusArray;
    }

    public final int typeId;

}
