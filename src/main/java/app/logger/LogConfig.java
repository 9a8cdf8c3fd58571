/*
 * Holds the seven logger settings as an object that nothing in the class changes after
 * construction. A Builder starts from LogDefaults values, and build passes them to the
 * constructor. clone goes the other way: it returns a Builder pre-filled with this instance's
 * values, so a caller can change a few fields and build a new config. LogManager uses this in
 * newConfigBuilder and to copy the config it hands to an Uploader.
 */
package app.logger;

import androidx.annotation.NonNull;

public class LogConfig implements Cloneable
{
	public static class Builder
	{
		private boolean localEnabled = LogDefaults.defaultLocalEnabled;
		/**
		 * The level default is read from LogDefaults each time a Builder is created, so it follows
		 * the debuggable state at that moment and not at class load.
		 */
		private int localLevel = LogDefaults.defaultLocalLevel();
		private boolean uploadEnabled = LogDefaults.defaultUploadEnabled;
		private int uploadLevel = LogDefaults.defaultUploadLevel();
		private int uploadType = LogDefaults.defaultUploadType;
		/**
		 * 10 minutes × 60000 gives a default interval of 600000 milliseconds.
		 */
		private int uploadInterval = LogDefaults.defaultUploadIntervalMinutes * LogDefaults.millisPerMinute;
		/**
		 * 500 × 1024 gives a default limit of 512000 bytes.
		 */
		private int uploadSizeLimit = LogDefaults.defaultUploadSizeKb * LogDefaults.bytesPerKb; // 500k

		public Builder()
		{
		}

		@NonNull
		public Builder setLocalEnabled(boolean localEnabled)
		{
			this.localEnabled = localEnabled;
			return this;
		}

		@NonNull
		public Builder setLocalLevel(int localLevel)
		{
			this.localLevel = localLevel;
			return this;
		}

		@NonNull
		public Builder setUploadEnabled(boolean uploadEnabled)
		{
			this.uploadEnabled = uploadEnabled;
			return this;
		}

		@NonNull
		public Builder setUploadLevel(int uploadLevel)
		{
			this.uploadLevel = uploadLevel;
			return this;
		}

		@NonNull
		public Builder setUploadType(int uploadType)
		{
			this.uploadType = uploadType;
			return this;
		}

		@NonNull
		public Builder setUploadInterval(int uploadInterval)
		{
			this.uploadInterval = uploadInterval;
			return this;
		}

		@NonNull
		public Builder setUploadSizeLimit(int uploadSizeLimit)
		{
			this.uploadSizeLimit = uploadSizeLimit;
			return this;
		}

		@NonNull
		public LogConfig build()
		{
			// The argument order must match the constructor's parameter order, because all four
			// ints and both booleans share types and a swap would still compile.
			return new LogConfig(localEnabled, localLevel, uploadEnabled, uploadLevel, uploadType, uploadInterval, uploadSizeLimit);
		}

	}

	private boolean localEnabled;
	private int localLevel;
	private boolean uploadEnabled;
	private int uploadLevel;
	private int uploadType;
	/**
	 * This is in milliseconds, as the default's derivation shows; TimerUploader uses it as both
	 * the first delay and the period.
	 */
	private int uploadInterval;
	/**
	 * This is in bytes; SizeUploader compares each written file's size against it.
	 */
	private int uploadSizeLimit;

	public LogConfig(boolean localEnabled, int localLevel, boolean uploadEnabled, int uploadLevel, int uploadType, int uploadInterval, int uploadSizeLimit)
	{
		this.localEnabled = localEnabled;
		this.localLevel = localLevel;
		this.uploadEnabled = uploadEnabled;
		this.uploadLevel = uploadLevel;
		this.uploadType = uploadType;
		this.uploadInterval = uploadInterval;
		this.uploadSizeLimit = uploadSizeLimit;
	}

	public boolean isLocalEnabled()
	{
		return localEnabled;
	}

	public int getUploadLevel()
	{
		return uploadLevel;
	}

	public int getUploadSizeLimit()
	{
		return uploadSizeLimit;
	}

	public int getUploadInterval()
	{
		return uploadInterval;
	}

	public int getLocalLevel()
	{
		return localLevel;
	}

	public boolean isUploadEnabled()
	{
		return uploadEnabled;
	}

	public int getUploadType()
	{
		return uploadType;
	}

	@NonNull
	@Override
	protected LogConfig.Builder clone()
	{
		LogConfig.Builder builder = new LogConfig.Builder();
		builder.setLocalEnabled(localEnabled);
		builder.setLocalLevel(localLevel);
		builder.setUploadEnabled(uploadEnabled);
		builder.setUploadLevel(uploadLevel);
		builder.setUploadType(uploadType);
		builder.setUploadInterval(uploadInterval);
		builder.setUploadSizeLimit(uploadSizeLimit);
		return builder;
	}
}
