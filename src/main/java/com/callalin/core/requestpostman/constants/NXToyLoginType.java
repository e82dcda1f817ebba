/*
 * Maps the toy server's numeric login types to constants and answers two questions about a number:
 * whether it is a main provider and whether it is a valid login type. Both checks first turn the
 * number into a constant with convertIntLoginTypeToEnumLoginType, so an unknown number reaches
 * them as LoginTypeNotLogined.
 */
package com.callalin.core.requestpostman.constants;

/**
 * Login types of the toy server. The numbers have gaps, so lookups go by value, never by ordinal.
 */
public enum NXToyLoginType {
    LoginTypeNotLogined(-1),
    LoginTypeDefault(0),
    LoginTypeNXCom(1),
    LoginTypeNaverChannel(3),
    LoginTypeEmail(4),
    LoginTypeNXOneId(6),
    LoginTypeMapleId(7),
    LoginTypeNXNet(8),
    LoginTypeNXJapan(9),

    LoginTypeFaceBook(101),
    LoginTypeTwitter(102),
    LoginTypeGoogle(103),
    LoginTypeNaver(104),

    LoginTypeNXArena(107),
    LoginTypePSN(108),
    LoginTypeSteam(109),
    LoginTypeApple(110),
    LoginTypeXbox(111),
    LoginTypeNintendo(112),
    LoginTypeNexonPlay(113),

    LoginTypeKakao(9001),
    LoginTypePlayPark(9002),
    LoginTypeLine(9003),
    LoginTypeVKontakte(9004),
    LoginTypeAmazon(9005),
    LoginTypeBeanfun(9006),
    LoginTypePlayNow(9996),
    LoginTypeGameCenter(9998),
    LoginTypeGuest(9999);

    private final int value;

    NXToyLoginType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown number gives LoginTypeNotLogined.
     */
    public static NXToyLoginType convertIntLoginTypeToEnumLoginType(int loginType) {
        // Walks all constants in declaration order and compares the stored number, e.g. 9999 gives
        // LoginTypeGuest, while 5, which no constant holds, falls through to the default below.
        for (NXToyLoginType type : values()) {
            if (type.value == loginType) {
                return type;
            }
        }
        return LoginTypeNotLogined;
    }

    /**
     * Guest, PlayNow, NotLogined and Default are not main providers; every other type is.
     */
    public static boolean isMainProviderType(int loginType) {
        NXToyLoginType type = convertIntLoginTypeToEnumLoginType(loginType);
        // This is how an unknown number is told apart from a real -1: 5 maps to
        // LoginTypeNotLogined yet counts as a main provider here, while -1 itself goes on to the
        // switch and gives false.
        if (type == LoginTypeNotLogined && loginType != LoginTypeNotLogined.value) {
            return true;
        }
        switch (type) {
            case LoginTypeGuest:
            case LoginTypePlayNow:
            case LoginTypeNotLogined:
            case LoginTypeDefault:
                return false;
            default:
                return true;
        }
    }

    public static boolean isValidLoginType(int loginType) {
        // Unlike isMainProviderType, an unknown number such as 5 lands on LoginTypeNotLogined here
        // and so is not valid.
        switch (convertIntLoginTypeToEnumLoginType(loginType)) {
            case LoginTypeNotLogined:
            case LoginTypeDefault:
            case LoginTypeVKontakte:
            case LoginTypeAmazon:
                return false;
            default:
                return true;
        }
    }
}
