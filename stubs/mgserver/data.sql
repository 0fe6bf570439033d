-- Data of the MG server stand-in.
CREATE TABLE accounts (id INT PRIMARY KEY, name VARCHAR(100), owner VARCHAR(100));
INSERT INTO accounts VALUES (1, 'ACCOUNT_ADMINISTRATION', 'administrator'), (2, 'ACCOUNT_EXCHANGE', 'administrator');

CREATE TABLE Note (ID INT IDENTITY PRIMARY KEY, Subject VARCHAR(255), Body VARCHAR(4000), ParentName VARCHAR(255), FkUserMailboxEmail VARCHAR(255));
INSERT INTO Note (Subject, Body, ParentName, FkUserMailboxEmail) VALUES ('Welcome', 'First note', 'Notes', 'administrator@corp.example');

-- Item IDs of the MG server are strings (SimpleExample reads them with getString).
CREATE TABLE Appointment (ID VARCHAR(255) DEFAULT RANDOM_UUID() PRIMARY KEY, Subject VARCHAR(255), Body VARCHAR(4000), StartDate TIMESTAMP, EndDate TIMESTAMP, FkUserMailboxEmail VARCHAR(255));
INSERT INTO Appointment (Subject, Body, StartDate, EndDate, FkUserMailboxEmail) VALUES
  ('Team meeting', 'Weekly', TIMESTAMP '2026-12-01 09:00:00', TIMESTAMP '2026-12-01 10:00:00', 'administrator@corp.example'),
  ('Review', 'Quarterly review', TIMESTAMP '2026-12-03 14:30:00', TIMESTAMP '2026-12-03 15:00:00', 'administrator@corp.example');

CREATE TABLE users (id INT PRIMARY KEY, name VARCHAR(100), email VARCHAR(255));
INSERT INTO users VALUES (1, 'jdoe', 'jdoe@corp.example'), (2, 'administrator', 'administrator@corp.example');

-- CRM (MS Dynamics) contacts and their parent accounts, as DynamicsGroupware reads them: a full one, one
-- without account, one with NULL birthdate and an inactive one (statuscode 2).
CREATE TABLE account (accountid VARCHAR(36) PRIMARY KEY, name VARCHAR(160));
INSERT INTO account VALUES ('a0000000-0000-0000-0000-000000000001', 'Example GmbH');
CREATE TABLE contact (contactid VARCHAR(36) PRIMARY KEY, firstname VARCHAR(50), lastname VARCHAR(50), salutation VARCHAR(100),
  jobtitle VARCHAR(100), birthdate DATE, address1_line1 VARCHAR(250), address1_postalcode VARCHAR(20), address1_city VARCHAR(80),
  address1_stateorprovince VARCHAR(50), address1_country VARCHAR(80), emailaddress1 VARCHAR(100), websiteurl VARCHAR(200),
  telephone1 VARCHAR(50), telephone2 VARCHAR(50), telephone3 VARCHAR(50), mobilephone VARCHAR(50), fax VARCHAR(50),
  parentcustomerid VARCHAR(36), statuscode INT);
INSERT INTO contact VALUES
  ('c0000000-0000-0000-0000-000000000001', 'Anna', 'Berger', 'Dr.', 'Buyer', DATE '1980-03-07', 'Hauptstr. 1', '10115', 'Berlin',
   'Berlin', 'Germany', 'anna.berger@example.com', 'http://www.example.com', '030 1234567', '030 1234500', '+44 20 7946 0000',
   '+49 (0)171 2345678', '030 1234568', 'a0000000-0000-0000-0000-000000000001', 1),
  ('c0000000-0000-0000-0000-000000000002', 'Ben', 'Krause', NULL, NULL, DATE '1975-12-24', NULL, NULL, 'Hamburg',
   NULL, NULL, 'ben@example.org', NULL, '040 987654', NULL, NULL, NULL, NULL, NULL, 1),
  ('c0000000-0000-0000-0000-000000000003', 'Clara', 'Vogel', NULL, 'Sales', NULL, NULL, NULL, NULL,
   NULL, NULL, NULL, NULL, NULL, NULL, NULL, '0160 5550001', NULL, 'a0000000-0000-0000-0000-000000000001', 1),
  ('c0000000-0000-0000-0000-000000000004', 'Dirk', 'Lang', NULL, NULL, NULL, NULL, NULL, NULL,
   NULL, NULL, NULL, NULL, '089 111222', NULL, NULL, NULL, NULL, NULL, 2);
CREATE TABLE attachments (ID INT IDENTITY PRIMARY KEY, MessageId VARCHAR(255), Name VARCHAR(255), ContentType VARCHAR(100), Content VARBINARY(1000000));
INSERT INTO attachments (MessageId, Name, ContentType, Content) VALUES
  ('AAMkADc0M2QzNWU2LTgyZDctNDFjYS1hMjNiLTY0N2EzNTg0ZGVmMABGAAAAAACz7pdTETgYQb9Pb2Xxt9ZmBwBx6L9Ua771TJIaThCK0SxCAAAAi0B7AAC98hwearZ4Qox/7iiYtPSyAAHuSRAMAAA=', 'agenda.txt', 'text/plain', X'4167656E6461'),
  ('AAMkADc0M2QzNWU2LTgyZDctNDFjYS1hMjNiLTY0N2EzNTg0ZGVmMABGAAAAAACz7pdTETgYQb9Pb2Xxt9ZmBwBx6L9Ua771TJIaThCK0SxCAAAAi0B7AAC98hwearZ4Qox/7iiYtPSyAAHuSRAMAAA=', 'logo.png', 'image/png', X'89504E470D0A1A0A');

-- Stored procedures of the stand-in (mgserver.Procedures); the driver's EXEC runs them as CALL.
CREATE ALIAS SP_SELECT_ATTACHMENTS FOR 'mgserver.Procedures.selectAttachments';
CREATE ALIAS SpSysOdbcTables FOR 'mgserver.Procedures.tables';
CREATE ALIAS SpSysOdbcColumns FOR 'mgserver.Procedures.columns';
CREATE ALIAS SpSysOdbcPrimaryKeys FOR 'mgserver.Procedures.primaryKeys';
CREATE ALIAS SpSysOdbcProcedures FOR 'mgserver.Procedures.procedures';
CREATE ALIAS SpSysOdbcProcedureColumns FOR 'mgserver.Procedures.procedureColumns';
CREATE ALIAS SpSysOdbcTypes FOR 'mgserver.Procedures.types';
