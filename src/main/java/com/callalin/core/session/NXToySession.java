/*
 * Holds one signed-in user's data as read from the server or the cache. Its getters turn a null
 * userId, token or terms list into an empty value. NXToySessionManager uses isValid to tell a real
 * user from the empty session, and copyWith makes a copy with another token. equals compares every
 * field, while hashCode uses only userId, type and token, which keeps the two consistent.
 */
package com.callalin.core.session;

import com.callalin.core.requestpostman.constants.NXToyLoginType;
import com.callalin.core.session.model.NXToyTerm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The signed-in toy user. Fields are named as in the server's and the cache's JSON (gson reads and
 * writes them directly). An empty session (new NXToySession()) stands for "not logged in": empty
 * userId and type LoginTypeNotLogined.
 */
public class NXToySession {
    /**
     * With these defaults, new NXToySession() fails isValid: its userId is empty and its type is
     * the not-logged-in one.
     */
    private String userId = "";
    private long npsn;
    private int type = NXToyLoginType.LoginTypeNotLogined.getValue();
    private String nptoken = "";
    private String displayName;
    private String emailId;
    private String sessionToken;
    private String npaCode;
    private String umKey;
    /**
     * Stored as the raw number; getSignInResultType maps it to SignInResultType.
     */
    private int signInResultType;
    private long nexonSn;
    private int nexonAuthLevel;
    private String nexonNickName;
    private String externalAuthId;
    private String platformUserIdForAutoSignIn;
    private boolean bindBeanfun;
    private NJUserInfo njUserInfo;
    private ArenaUserInfo arenaUserInfo;
    private List<NXToyTerm> loginTermsList;

    public NXToySession() {
    }

    public NXToySession(String userId, int type, String nptoken) {
        // Nothing is checked here: a null userId reads back as "" and makes isValid false.
        this.userId = userId;
        this.type = type;
        this.nptoken = nptoken;
    }

    /**
     * The user id (npsn as text).
     */
    public String getUserId() {
        // Null reads as "", so isValid and equals never see null.
        return userId == null ? "" : userId;
    }

    public int getType() {
        return type;
    }

    public String getNptoken() {
        return nptoken == null ? "" : nptoken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getNpaCode() {
        return npaCode;
    }

    public String getUmKey() {
        return umKey;
    }

    public SignInResultType getSignInResultType() {
        // An unknown stored number, e.g. 2, reads as SignIn.
        return SignInResultType.fromValue(signInResultType);
    }

    public long getNexonSn() {
        return nexonSn;
    }

    public int getNexonAuthLevel() {
        return nexonAuthLevel;
    }

    public String getNexonNickName() {
        return nexonNickName;
    }

    public String getExternalAuthId() {
        return externalAuthId;
    }

    public String getPlatformUserIdForAutoSignIn() {
        return platformUserIdForAutoSignIn;
    }

    public boolean isBindBeanfun() {
        return bindBeanfun;
    }

    public NJUserInfo getNjUserInfo() {
        return njUserInfo;
    }

    public ArenaUserInfo getArenaUserInfo() {
        return arenaUserInfo;
    }

    /**
     * Terms agreed at login; never null.
     */
    public List<NXToyTerm> getLoginTermsList() {
        // With nothing stored, each call makes a new empty list, and that list isn't kept in the
        // session.
        return loginTermsList == null ? new ArrayList<>() : loginTermsList;
    }

    /**
     * A session has a user when its id is not empty and its type is a login type.
     */
    public boolean isValid() {
        // A session with userId "123" and type 0 (LoginTypeDefault) counts as valid. Any userId
        // with type -1, or "" with any type, does not.
        return !getUserId().isEmpty() && type != NXToyLoginType.LoginTypeNotLogined.getValue();
    }

    /**
     * The same session with another toy token.
     */
    public NXToySession copyWith(String npToken) {
        // Starts from an empty session and copies every field by reference, so the nested infos
        // and the terms list are shared with the original, not duplicated.
        NXToySession copy = new NXToySession();
        copy.userId = userId;
        copy.npsn = npsn;
        copy.type = type;
        // Taken as given, so a null token here also reads back as "".
        copy.nptoken = npToken;
        copy.displayName = displayName;
        copy.emailId = emailId;
        copy.sessionToken = sessionToken;
        copy.npaCode = npaCode;
        copy.umKey = umKey;
        copy.signInResultType = signInResultType;
        copy.nexonSn = nexonSn;
        copy.nexonAuthLevel = nexonAuthLevel;
        copy.nexonNickName = nexonNickName;
        copy.externalAuthId = externalAuthId;
        copy.platformUserIdForAutoSignIn = platformUserIdForAutoSignIn;
        copy.bindBeanfun = bindBeanfun;
        copy.njUserInfo = njUserInfo;
        copy.arenaUserInfo = arenaUserInfo;
        copy.loginTermsList = loginTermsList;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NXToySession)) return false;
        NXToySession that = (NXToySession) o;
        // userId and nptoken are compared through their getters, so null and "" count as equal;
        // the terms list is compared element by element by List.equals.
        return npsn == that.npsn && type == that.type && signInResultType == that.signInResultType
                && nexonSn == that.nexonSn && nexonAuthLevel == that.nexonAuthLevel
                && bindBeanfun == that.bindBeanfun
                && Objects.equals(getUserId(), that.getUserId())
                && Objects.equals(getNptoken(), that.getNptoken())
                && Objects.equals(displayName, that.displayName)
                && Objects.equals(emailId, that.emailId)
                && Objects.equals(sessionToken, that.sessionToken)
                && Objects.equals(npaCode, that.npaCode)
                && Objects.equals(umKey, that.umKey)
                && Objects.equals(nexonNickName, that.nexonNickName)
                && Objects.equals(externalAuthId, that.externalAuthId)
                && Objects.equals(platformUserIdForAutoSignIn, that.platformUserIdForAutoSignIn)
                && Objects.equals(njUserInfo, that.njUserInfo)
                && Objects.equals(arenaUserInfo, that.arenaUserInfo)
                && Objects.equals(loginTermsList, that.loginTermsList);
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, through the same null-as-empty getters, so
        // equal sessions always hash alike.
        return Objects.hash(getUserId(), type, getNptoken());
    }

    @Override
    public String toString() {
        // Leaves the token and the other ids out of the text.
        return "NXToySession{userId=" + userId + ", type=" + type + ", displayName=" + displayName + "}";
    }

    /**
     * Whether the login signed in an existing user or signed up a new one.
     */
    public enum SignInResultType {
        SignIn(0),
        SignUp(1);

        private final int value;

        SignInResultType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SignInResultType fromValue(int value) {
            // Linear search over both constants; anything other than 0 or 1 falls back to SignIn.
            for (SignInResultType type : values()) {
                if (type.value == value) return type;
            }
            return SignIn;
        }
    }

    /**
     * Nexon Japan member info of the user, when signed in with it.
     */
    public static class NJUserInfo {
        private long memberSN;

        public long getMemberSN() {
            return memberSN;
        }

        @Override
        public boolean equals(Object o) {
            // Equal by memberSN alone, which is how NXToySession.equals compares this part;
            // hashCode uses the same field.
            return o instanceof NJUserInfo && ((NJUserInfo) o).memberSN == memberSN;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(memberSN);
        }
    }

    /**
     * Arena account info of the user, when signed in with it.
     */
    public static class ArenaUserInfo {
        private long globalUserNo;

        public long getGlobalUserNo() {
            return globalUserNo;
        }

        @Override
        public boolean equals(Object o) {
            // Equal by globalUserNo alone, matched by hashCode, so two distinct objects holding
            // the same number make sessions compare equal.
            return o instanceof ArenaUserInfo && ((ArenaUserInfo) o).globalUserNo == globalUserNo;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(globalUserNo);
        }
    }
}
